/*
 * Dagger factory for UserInfoPresenter. get() builds a new presenter from the DataService
 * provider, runs the members injector on it, and returns it.
 */
package com.app.shanghai.metro.ui.mine.userinfo;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {

    private final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

    private final Provider<DataService> dataServiceProvider;

    public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector, Provider<DataService> dataServiceProvider) {
        // These asserts only check for null when the JVM runs with assertions enabled. Otherwise a
        // null provider fails later, inside get().
        assert userInfoPresenterMembersInjector != null;
        this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public UserInfoPresenter get() {
        // Each call makes a fresh presenter. Any reuse across calls depends on how the component
        // wraps this factory.
        return MembersInjectors.injectMembers(userInfoPresenterMembersInjector, new UserInfoPresenter(dataServiceProvider.get()));
    }

    public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector, Provider<DataService> dataServiceProvider) {
        return new UserInfoPresenter_Factory(userInfoPresenterMembersInjector, dataServiceProvider);
    }
}
