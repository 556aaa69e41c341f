/*
 * Assigns CashPledgeDetailAct's presenter field from a provider. injectMembers rejects a null
 * activity and takes a value from the provider on every call. The static injectMPresenter makes
 * the same assignment without the null check.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashPledgeDetailAct_MembersInjector implements MembersInjector<CashPledgeDetailAct> {
  private final Provider<CashPledgePresenter> mPresenterProvider;

  public CashPledgeDetailAct_MembersInjector(
      Provider<CashPledgePresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider surfaces at the
    // first get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<CashPledgeDetailAct> create(
      Provider<CashPledgePresenter> mPresenterProvider) {
    return new CashPledgeDetailAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashPledgeDetailAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends on that
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CashPledgeDetailAct instance, Provider<CashPledgePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
