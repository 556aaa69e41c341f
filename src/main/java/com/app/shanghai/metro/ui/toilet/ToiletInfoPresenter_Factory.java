/*
 * Dagger factory for `ToiletInfoPresenter`. Each `get` call builds a new presenter through its
 * constructor, using a `DataService` taken from the provider. It then runs the members injector on
 * that same object and returns it. This factory keeps no instance of its own, so any sharing comes
 * from whatever wraps it.
 */
package com.app.shanghai.metro.ui.toilet;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ToiletInfoPresenter_Factory implements Factory<ToiletInfoPresenter> {
    private final MembersInjector<ToiletInfoPresenter> toiletInfoPresenterMembersInjector;
    private final Provider<DataService> dataServiceProvider;

    public ToiletInfoPresenter_Factory(
            MembersInjector<ToiletInfoPresenter> toiletInfoPresenterMembersInjector,
            Provider<DataService> dataServiceProvider) {
        // These asserts are checked only when JVM assertions are enabled. Otherwise a null
        // provider is stored, and the failure shows up on the first `get`.
        assert toiletInfoPresenterMembersInjector != null;
        this.toiletInfoPresenterMembersInjector = toiletInfoPresenterMembersInjector;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public ToiletInfoPresenter get() {
        // Constructor injection happens first, then field injection on the new object.
        // `injectMembers` returns that same instance.
        return MembersInjectors.injectMembers(
                toiletInfoPresenterMembersInjector, new ToiletInfoPresenter(dataServiceProvider.get()));
    }

    public static Factory<ToiletInfoPresenter> create(
            MembersInjector<ToiletInfoPresenter> toiletInfoPresenterMembersInjector,
            Provider<DataService> dataServiceProvider) {
        // A plain wrapper around the constructor, carrying the same two dependencies.
        return new ToiletInfoPresenter_Factory(toiletInfoPresenterMembersInjector, dataServiceProvider);
    }
}
