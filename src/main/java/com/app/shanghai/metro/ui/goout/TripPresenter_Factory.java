/*
 * Dagger factory for TripPresenter. Each get call builds a new presenter with the DataService from
 * its provider, then runs the members injector on it before returning it.
 */
package com.app.shanghai.metro.ui.goout;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TripPresenter_Factory implements Factory<TripPresenter> {
  private final MembersInjector<TripPresenter> tripPresenterMembersInjector;
  private final Provider<DataService> dataServiceProvider;

  public TripPresenter_Factory(
      MembersInjector<TripPresenter> tripPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    assert tripPresenterMembersInjector != null;
    this.tripPresenterMembersInjector = tripPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public TripPresenter get() {
    // Constructor injection runs first and member injection second, so injected fields are set
    // only on an already constructed presenter.
    return MembersInjectors.injectMembers(
        tripPresenterMembersInjector, new TripPresenter(dataServiceProvider.get()));
  }

  public static Factory<TripPresenter> create(
      MembersInjector<TripPresenter> tripPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new TripPresenter_Factory(tripPresenterMembersInjector, dataServiceProvider);
  }
}
