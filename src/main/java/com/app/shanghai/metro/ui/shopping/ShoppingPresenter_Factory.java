/*
 * Supplies ShoppingPresenter instances to Dagger. get takes a DataService from the provider,
 * constructs the presenter with it, then runs the members injector on the new instance. create is
 * the static entry point that wraps both dependencies.
 */
package com.app.shanghai.metro.ui.shopping;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShoppingPresenter_Factory implements Factory<ShoppingPresenter> {
  private final MembersInjector<ShoppingPresenter> shoppingPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public ShoppingPresenter_Factory(
      MembersInjector<ShoppingPresenter> shoppingPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These null checks run only when assertions are enabled at run time.
    assert shoppingPresenterMembersInjector != null;
    this.shoppingPresenterMembersInjector = shoppingPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public ShoppingPresenter get() {
    // Constructor injection happens first and member injection second, and each call builds a new
    // presenter.
    return MembersInjectors.injectMembers(
        shoppingPresenterMembersInjector,
        new ShoppingPresenter(dataServiceProvider.get()));
  }

  public static Factory<ShoppingPresenter> create(
      MembersInjector<ShoppingPresenter> shoppingPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new ShoppingPresenter_Factory(shoppingPresenterMembersInjector, dataServiceProvider);
  }
}
