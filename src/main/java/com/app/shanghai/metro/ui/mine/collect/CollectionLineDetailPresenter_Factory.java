/*
 * Supplies detail presenters for injection. get builds a presenter from a DataService taken from
 * the provider, then runs the members injector on it before returning it. create is a static way
 * to build the factory from the same two arguments.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionLineDetailPresenter_Factory implements Factory<CollectionLineDetailPresenter> {
    private final MembersInjector<CollectionLineDetailPresenter> collectionLineDetailPresenterMembersInjector;
    private final Provider<DataService> dataServiceProvider;

    public CollectionLineDetailPresenter_Factory(MembersInjector<CollectionLineDetailPresenter> collectionLineDetailPresenterMembersInjector, Provider<DataService> dataServiceProvider) {
        // These checks only run when Java assertions are enabled, so null arguments are normally
        // stored without complaint.
        assert collectionLineDetailPresenterMembersInjector != null;
        this.collectionLineDetailPresenterMembersInjector = collectionLineDetailPresenterMembersInjector;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public CollectionLineDetailPresenter get() {
        // The provider is asked for a DataService on every get call, and each call builds a new
        // presenter. Any reuse comes from the scoping around this factory.
        return MembersInjectors.injectMembers(collectionLineDetailPresenterMembersInjector, new CollectionLineDetailPresenter(dataServiceProvider.get()));
    }

    public static Factory<CollectionLineDetailPresenter> create(MembersInjector<CollectionLineDetailPresenter> collectionLineDetailPresenterMembersInjector, Provider<DataService> dataServiceProvider) {
        return new CollectionLineDetailPresenter_Factory(collectionLineDetailPresenterMembersInjector, dataServiceProvider);
    }

}
