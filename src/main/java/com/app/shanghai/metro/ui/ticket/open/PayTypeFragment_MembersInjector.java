/*
 * Injects a PayTypePresenter into PayTypeFragment's mPresenter field for Dagger. injectMembers
 * rejects a null fragment with NullPointerException, then assigns a presenter obtained from the
 * provider. create() wraps the provider in a new injector.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayTypeFragment_MembersInjector implements MembersInjector<PayTypeFragment> {
  private final Provider<PayTypePresenter> mPresenterProvider;

  public PayTypeFragment_MembersInjector(Provider<PayTypePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<PayTypeFragment> create(
      Provider<PayTypePresenter> mPresenterProvider) {
    return new PayTypeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayTypeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same assignment without the null check, so a null instance fails on the field
   * write itself.
   */
  public static void injectMPresenter(
      PayTypeFragment instance, Provider<PayTypePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
