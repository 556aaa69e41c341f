/*
 * Builds presenters for injection. get() constructs a new BalanceRechargePresenter with the
 * DataService from its provider, runs the members injector over it and returns that instance.
 * create wraps the constructor.
 */
package com.app.shanghai.metro.ui.mine.wallet.recharge;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BalanceRechargePresenter_Factory implements Factory<BalanceRechargePresenter> {
  private final MembersInjector<BalanceRechargePresenter> balanceRechargePresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public BalanceRechargePresenter_Factory(
      MembersInjector<BalanceRechargePresenter> balanceRechargePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    assert balanceRechargePresenterMembersInjector != null;
    this.balanceRechargePresenterMembersInjector = balanceRechargePresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public BalanceRechargePresenter get() {
    // MembersInjectors.injectMembers returns the instance it was given, so callers get the
    // constructor-built presenter after any field injection. Each get() makes a new presenter, and
    // nothing is cached here.
    return MembersInjectors.injectMembers(
        balanceRechargePresenterMembersInjector,
        new BalanceRechargePresenter(dataServiceProvider.get()));
  }

  public static Factory<BalanceRechargePresenter> create(
      MembersInjector<BalanceRechargePresenter> balanceRechargePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new BalanceRechargePresenter_Factory(
        balanceRechargePresenterMembersInjector, dataServiceProvider);
  }
}
