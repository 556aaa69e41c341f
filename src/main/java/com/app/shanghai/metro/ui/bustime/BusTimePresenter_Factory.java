/*
 * Builds BusTimePresenter instances for injection. get obtains a DataService from its provider,
 * constructs the presenter with it, then runs the members injector on the new object so injected
 * fields or methods are filled after construction. Each get call constructs a new presenter;
 * create is a static shortcut to the constructor.
 */
package com.app.shanghai.metro.ui.bustime;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusTimePresenter_Factory implements Factory<BusTimePresenter> {
  private final MembersInjector<BusTimePresenter> busTimePresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public BusTimePresenter_Factory(
      MembersInjector<BusTimePresenter> busTimePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These null checks apply only when Java assertions are enabled.
    assert busTimePresenterMembersInjector != null;
    this.busTimePresenterMembersInjector = busTimePresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public BusTimePresenter get() {
    return MembersInjectors.injectMembers(
        busTimePresenterMembersInjector, new BusTimePresenter(dataServiceProvider.get()));
  }

  public static Factory<BusTimePresenter> create(
      MembersInjector<BusTimePresenter> busTimePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new BusTimePresenter_Factory(busTimePresenterMembersInjector, dataServiceProvider);
  }
}
