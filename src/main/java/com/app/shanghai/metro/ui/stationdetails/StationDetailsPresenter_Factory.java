/*
 * Builds StationDetailsPresenter instances for Dagger. The constructor only stores a members
 * injector and a DataService provider, so no presenter exists until get() is called. Each get()
 * asks the provider for a service and passes it to the presenter's constructor. It then runs the
 * members injector over the new object, so any field injection happens after construction.
 * create() is a static shortcut for the constructor and takes the same two dependencies.
 */
package com.app.shanghai.metro.ui.stationdetails;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationDetailsPresenter_Factory implements Factory<StationDetailsPresenter> {
  private final MembersInjector<StationDetailsPresenter> stationDetailsPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public StationDetailsPresenter_Factory(
      MembersInjector<StationDetailsPresenter> stationDetailsPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null dependency
    // shows up later as a NullPointerException inside get().
    assert stationDetailsPresenterMembersInjector != null;
    this.stationDetailsPresenterMembersInjector = stationDetailsPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
      if(Boolean.FALSE)Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  @Override
  public StationDetailsPresenter get() {
    // A new presenter is built on every call, so any sharing of one instance has to come from
    // whatever wraps this factory.
    return MembersInjectors.injectMembers(
        stationDetailsPresenterMembersInjector,
        new StationDetailsPresenter(dataServiceProvider.get()));
  }

  public static Factory<StationDetailsPresenter> create(
      MembersInjector<StationDetailsPresenter> stationDetailsPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new StationDetailsPresenter_Factory(
        stationDetailsPresenterMembersInjector, dataServiceProvider);
  }
}
