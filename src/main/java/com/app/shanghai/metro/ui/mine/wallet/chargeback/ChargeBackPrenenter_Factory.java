/*
 * Dagger factory for ChargeBackPrenenter. get() takes a DataService from its provider and calls
 * the package-private constructor. It then passes the new instance through the members injector
 * before returning it. create is the static entry point that wires both dependencies, and every
 * get() produces a new presenter.
 */
package com.app.shanghai.metro.ui.mine.wallet.chargeback;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargeBackPrenenter_Factory implements Factory<ChargeBackPrenenter> {
  private final MembersInjector<ChargeBackPrenenter> chargeBackPrenenterMembersInjector;
  private final Provider<DataService> dataServiceProvider;

  public ChargeBackPrenenter_Factory(
      MembersInjector<ChargeBackPrenenter> chargeBackPrenenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // Both dependencies are checked only by assert, which runs only when assertions are enabled.
    assert chargeBackPrenenterMembersInjector != null;
    this.chargeBackPrenenterMembersInjector = chargeBackPrenenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public ChargeBackPrenenter get() {
    // injectMembers returns the same instance it was given, after injection.
    return MembersInjectors.injectMembers(
        chargeBackPrenenterMembersInjector, new ChargeBackPrenenter(dataServiceProvider.get()));
  }

  public static Factory<ChargeBackPrenenter> create(
      MembersInjector<ChargeBackPrenenter> chargeBackPrenenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new ChargeBackPrenenter_Factory(chargeBackPrenenterMembersInjector, dataServiceProvider);
  }
}
