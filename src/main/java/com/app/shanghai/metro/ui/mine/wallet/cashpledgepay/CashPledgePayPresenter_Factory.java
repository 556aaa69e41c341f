/*
 * Builds CashPledgePayPresenter instances for Dagger. Each get() takes a DataService from the
 * provider, constructs a new presenter with it, and then runs the members injector on that
 * presenter. Nothing is cached, so every call returns a fresh instance. create is the static entry
 * point that wires both dependencies into a new factory.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CashPledgePayPresenter_Factory implements Factory<CashPledgePayPresenter> {
  private final MembersInjector<CashPledgePayPresenter> cashPledgePayPresenterMembersInjector;
  private final Provider<DataService> dataServiceProvider;

  public CashPledgePayPresenter_Factory(
      MembersInjector<CashPledgePayPresenter> cashPledgePayPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts only run when assertions are enabled, so otherwise a null argument is stored
    // and fails later, at get().
    assert cashPledgePayPresenterMembersInjector != null;
    this.cashPledgePayPresenterMembersInjector = cashPledgePayPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public CashPledgePayPresenter get() {
    // Members injection runs after the constructor, so injected fields of the presenter are filled
    // on an already constructed object before it is returned.
    return MembersInjectors.injectMembers(
        cashPledgePayPresenterMembersInjector,
        new CashPledgePayPresenter(dataServiceProvider.get()));
  }

  public static Factory<CashPledgePayPresenter> create(
      MembersInjector<CashPledgePayPresenter> cashPledgePayPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new CashPledgePayPresenter_Factory(
        cashPledgePayPresenterMembersInjector, dataServiceProvider);
  }
}
