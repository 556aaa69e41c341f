/*
 * Supplies UserLoginActivity's injected presenter through a Dagger MembersInjector: the presenter
 * is taken from a Provider and assigned straight to the package-visible mPresenter field.
 */
package com.app.shanghai.metro.ui.user.login;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLoginActivity_MembersInjector implements MembersInjector<UserLoginActivity> {
  private final Provider<UserLoginPresenter> mPresenterProvider;

  public UserLoginActivity_MembersInjector(Provider<UserLoginPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<UserLoginActivity> create(
      Provider<UserLoginPresenter> mPresenterProvider) {
    return new UserLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserLoginActivity instance) {
    // A null activity is rejected with a NullPointerException; the static injectMPresenter below
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the Provider again, so whether the presenter is shared depends on the
    // Provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      UserLoginActivity instance, Provider<UserLoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
