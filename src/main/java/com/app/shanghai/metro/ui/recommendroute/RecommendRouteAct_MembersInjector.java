/*
 * Dagger members injector for RecommendRouteAct: it keeps a presenter provider and copies
 * provider.get() into the activity's mRecommendRoutePresenter field. create and the constructor
 * build it; injectMembers and the static helper both assign the field, but only injectMembers
 * rejects a null activity.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendRouteAct_MembersInjector
        implements MembersInjector<RecommendRouteAct> {
    private final Provider<RecommendRoutePresenter> mRecommendRoutePresenterProvider;

    public RecommendRouteAct_MembersInjector(
            Provider<RecommendRoutePresenter> mRecommendRoutePresenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails at injection time with a NullPointerException.
        assert mRecommendRoutePresenterProvider != null;
        this.mRecommendRoutePresenterProvider = mRecommendRoutePresenterProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static MembersInjector<RecommendRouteAct> create(
            Provider<RecommendRoutePresenter> mRecommendRoutePresenterProvider) {
        return new RecommendRouteAct_MembersInjector(mRecommendRoutePresenterProvider);
    }

    @Override
    public void injectMembers(RecommendRouteAct instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mRecommendRoutePresenter = mRecommendRoutePresenterProvider.get();
    }

    public static void injectMRecommendRoutePresenter(
            RecommendRouteAct instance,
            Provider<RecommendRoutePresenter> mRecommendRoutePresenterProvider) {
        instance.mRecommendRoutePresenter = mRecommendRoutePresenterProvider.get();
    }
}
