/*
 * Assigns CashPledgePayAct's presenter field from a provider. injectMembers throws
 * NullPointerException for a null activity and calls the provider each time it runs. The static
 * injectMPresenter makes the same assignment without that check.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashPledgePayAct_MembersInjector implements MembersInjector<CashPledgePayAct> {
  private final Provider<CashPledgePayPresenter> mPresenterProvider;

  public CashPledgePayAct_MembersInjector(Provider<CashPledgePayPresenter> mPresenterProvider) {
    // This null check depends on assertions being enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<CashPledgePayAct> create(
      Provider<CashPledgePayPresenter> mPresenterProvider) {
    return new CashPledgePayAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashPledgePayAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injection, so the presenter instance comes from whatever
    // that provider returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CashPledgePayAct instance, Provider<CashPledgePayPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
