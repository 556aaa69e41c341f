/*
 * Injects the activity's presenter. Each injectMembers call takes a presenter from the provider
 * and stores it in the activity's mPresenter field. create wraps a provider in a new injector. The
 * static injectMPresenter does the same assignment for a given activity without needing an
 * injector instance.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionLineDetailActivity_MembersInjector implements MembersInjector<CollectionLineDetailActivity> {
    private final Provider<CollectionLineDetailPresenter> mPresenterProvider;

    public CollectionLineDetailActivity_MembersInjector(Provider<CollectionLineDetailPresenter> mPresenterProvider) {
        // Java assertions run only when assertions are enabled, so by default a null provider is
        // accepted here and fails only on first use.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void injectMembers(CollectionLineDetailActivity instance) {
        if (instance == null) {
            // A null activity fails here with a clear message rather than at the field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether the activity gets a new or a
        // shared presenter depends on how the provider is scoped.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<CollectionLineDetailActivity> create(Provider<CollectionLineDetailPresenter> mPresenterProvider) {
        return new CollectionLineDetailActivity_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(CollectionLineDetailActivity instance, Provider<CollectionLineDetailPresenter> mPresenterProvider) {
        // This path has no null check, so a null instance fails at the assignment.
        instance.mPresenter = mPresenterProvider.get();
    }

}
