/*
 * Builds MyWalletPresenter for Dagger: get makes a new presenter from the DataService the provider
 * returns, then runs the members injector on it before returning, so each get call yields a fresh,
 * fully injected instance. create is the static entry point that wires in both dependencies.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  private final MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public MyWalletPresenter_Factory(
      MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts run only when assertions are enabled; with them off, a null argument is not
    // caught here but on the first get call.
    assert myWalletPresenterMembersInjector != null;
    this.myWalletPresenterMembersInjector = myWalletPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public MyWalletPresenter get() {
    return MembersInjectors.injectMembers(
        myWalletPresenterMembersInjector, new MyWalletPresenter(dataServiceProvider.get()));
  }

  public static Factory<MyWalletPresenter> create(
      MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new MyWalletPresenter_Factory(myWalletPresenterMembersInjector, dataServiceProvider);
  }
}
