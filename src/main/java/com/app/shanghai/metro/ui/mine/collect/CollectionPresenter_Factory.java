/*
 * Supplies collection presenters for injection. get creates a presenter with a DataService from
 * the provider and runs the members injector on it before returning it. create builds the factory
 * from the same two arguments.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
    private final MembersInjector<CollectionPresenter> collectionPresenterMembersInjector;
    private final Provider<DataService> dataServiceProvider;

    public CollectionPresenter_Factory(MembersInjector<CollectionPresenter> collectionPresenterMembersInjector, Provider<DataService> dataServiceProvider) {
        // These checks only run when Java assertions are enabled. Otherwise null arguments are
        // stored and fail later in get.
        assert collectionPresenterMembersInjector != null;
        this.collectionPresenterMembersInjector = collectionPresenterMembersInjector;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public CollectionPresenter get() {
        // A new presenter is built on every call. The members injector runs after construction, so
        // any injected fields are set only once the constructor has finished.
        return MembersInjectors.injectMembers(collectionPresenterMembersInjector, new CollectionPresenter(dataServiceProvider.get()));
    }

    public static Factory<CollectionPresenter> create(MembersInjector<CollectionPresenter> collectionPresenterMembersInjector, Provider<DataService> dataServiceProvider) {
        return new CollectionPresenter_Factory(collectionPresenterMembersInjector, dataServiceProvider);
    }

}
