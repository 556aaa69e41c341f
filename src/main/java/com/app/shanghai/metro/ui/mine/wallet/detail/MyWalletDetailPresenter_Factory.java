/*
 * Dagger factory for the wallet detail presenter. Each get() constructs a new presenter with a
 * DataService taken from the provider, then runs the members injector on it before returning it.
 * The static create method builds the factory from those two inputs.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletDetailPresenter_Factory implements Factory<MyWalletDetailPresenter> {
  private final MembersInjector<MyWalletDetailPresenter> myWalletDetailPresenterMembersInjector;
  private final Provider<DataService> dataServiceProvider;

  public MyWalletDetailPresenter_Factory(
      MembersInjector<MyWalletDetailPresenter> myWalletDetailPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    assert myWalletDetailPresenterMembersInjector != null;
    this.myWalletDetailPresenterMembersInjector = myWalletDetailPresenterMembersInjector;
    // Both inputs are required; with assertions enabled, a null one stops construction here.
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public MyWalletDetailPresenter get() {
    return MembersInjectors.injectMembers(
        myWalletDetailPresenterMembersInjector,
        new MyWalletDetailPresenter(dataServiceProvider.get()));
  }

  public static Factory<MyWalletDetailPresenter> create(
      MembersInjector<MyWalletDetailPresenter> myWalletDetailPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new MyWalletDetailPresenter_Factory(
        myWalletDetailPresenterMembersInjector, dataServiceProvider);
  }
}
