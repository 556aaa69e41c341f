/*
 * Sets ForgotPwdActivity's mPresenter from a Dagger Provider, rejecting a null activity before
 * assigning.
 */
package com.app.shanghai.metro.ui.user.password;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPwdActivity_MembersInjector implements MembersInjector<ForgotPwdActivity> {
  private final Provider<ForgotPwdPresenter> mPresenterProvider;

  public ForgotPwdActivity_MembersInjector(Provider<ForgotPwdPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<ForgotPwdActivity> create(
      Provider<ForgotPwdPresenter> mPresenterProvider) {
    return new ForgotPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from the provider, so whether the presenter instance is shared
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This static variant assigns without the null check that injectMembers does.
   */
  public static void injectMPresenter(
      ForgotPwdActivity instance, Provider<ForgotPwdPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
