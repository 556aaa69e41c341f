/*
 * Fills VerificationLoginActivity's mPresenter field from a provider. injectMembers rejects a null
 * activity, then takes a value from the provider on each call. The static injectMPresenter makes
 * the same assignment for callers that set only this field.
 */
package com.app.shanghai.metro.ui.user.verification;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationLoginActivity_MembersInjector
    implements MembersInjector<VerificationLoginActivity> {
  private final Provider<VerificationLoginPresenter> mPresenterProvider;

  public VerificationLoginActivity_MembersInjector(
      Provider<VerificationLoginPresenter> mPresenterProvider) {
    // Assert-only check, active just when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<VerificationLoginActivity> create(
      Provider<VerificationLoginPresenter> mPresenterProvider) {
    return new VerificationLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this makes no explicit null check on the instance, so a null activity
   * fails with a plain NullPointerException at the assignment.
   */
  public static void injectMPresenter(
      VerificationLoginActivity instance,
      Provider<VerificationLoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
