/*
 * Fills the activity's injected presenter field. The component passes a presenter provider to
 * create, and injectMembers assigns provider.get() to mPresenter, which initInjector triggers
 * through the component.
 */
package com.app.shanghai.metro.ui.mine.wallet.recharge;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceRechargeAct_MembersInjector implements MembersInjector<BalanceRechargeAct> {
  private final Provider<BalanceRechargePresenter> mPresenterProvider;

  public BalanceRechargeAct_MembersInjector(Provider<BalanceRechargePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<BalanceRechargeAct> create(
      Provider<BalanceRechargePresenter> mPresenterProvider) {
    return new BalanceRechargeAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceRechargeAct instance) {
    // A null activity raises NullPointerException here, while the static injectMPresenter below
    // assigns the field without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(BalanceRechargeAct instance,
      Provider<BalanceRechargePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
