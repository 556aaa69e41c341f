/*
 * Supplies UserRegisterActivity with its presenter by reading it from a Provider and writing it
 * into the activity's package-visible mPresenter field.
 */
package com.app.shanghai.metro.ui.user.register;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegisterActivity_MembersInjector implements MembersInjector<UserRegisterActivity> {
    private final Provider<UserRegisterPresenter> mPresenterProvider;

    public UserRegisterActivity_MembersInjector(Provider<UserRegisterPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static MembersInjector<UserRegisterActivity> create(Provider<UserRegisterPresenter> mPresenterProvider) {
        return new UserRegisterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserRegisterActivity instance) {
        // The instance method rejects null with an explicit exception; the static injectMPresenter
        // has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(UserRegisterActivity instance, Provider<UserRegisterPresenter> mPresenterProvider) {
        // Each call takes a fresh value from the provider; whether it is a new object depends on
        // the provider.
        instance.mPresenter = mPresenterProvider.get();
    }
}
