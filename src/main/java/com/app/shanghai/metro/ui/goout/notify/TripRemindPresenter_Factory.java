/*
 * Builds a TripRemindPresenter from a DataService provider and then runs the given members
 * injector on it before returning it. create is a static shortcut for the constructor. Each get
 * builds a new presenter, so any sharing comes from the scope of whatever caches the result.
 */
package com.app.shanghai.metro.ui.goout.notify;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TripRemindPresenter_Factory implements Factory<TripRemindPresenter> {
  private final MembersInjector<TripRemindPresenter> tripRemindPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public TripRemindPresenter_Factory(
      MembersInjector<TripRemindPresenter> tripRemindPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    assert tripRemindPresenterMembersInjector != null;
    this.tripRemindPresenterMembersInjector = tripRemindPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public TripRemindPresenter get() {
    // Field injection runs after construction, so the constructor's DataService is set first, and
    // the injected instance is returned.
    return MembersInjectors.injectMembers(
        tripRemindPresenterMembersInjector, new TripRemindPresenter(dataServiceProvider.get()));
  }

  public static Factory<TripRemindPresenter> create(
      MembersInjector<TripRemindPresenter> tripRemindPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new TripRemindPresenter_Factory(tripRemindPresenterMembersInjector, dataServiceProvider);
  }
}
