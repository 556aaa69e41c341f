/*
 * Creates a new CashPledgePresenter on every get(). It takes a DataService from its provider,
 * passes it to the constructor, and then runs the members injector on the new object. create is
 * the static entry point that builds the factory from that injector and provider.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CashPledgePresenter_Factory implements Factory<CashPledgePresenter> {
  private final MembersInjector<CashPledgePresenter> cashPledgePresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public CashPledgePresenter_Factory(
      MembersInjector<CashPledgePresenter> cashPledgePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts run only with assertions enabled, so null arguments may go unnoticed until
    // get().
    assert cashPledgePresenterMembersInjector != null;
    this.cashPledgePresenterMembersInjector = cashPledgePresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public CashPledgePresenter get() {
    // Constructor injection happens first and member injection second, so any injected fields see
    // an object whose DataService is already set.
    return MembersInjectors.injectMembers(
        cashPledgePresenterMembersInjector, new CashPledgePresenter(dataServiceProvider.get()));
  }

  public static Factory<CashPledgePresenter> create(
      MembersInjector<CashPledgePresenter> cashPledgePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new CashPledgePresenter_Factory(cashPledgePresenterMembersInjector, dataServiceProvider);
  }
}
