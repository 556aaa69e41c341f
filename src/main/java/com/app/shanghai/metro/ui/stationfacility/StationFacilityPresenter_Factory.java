/*
 * Builds StationFacilityPresenter instances for Dagger. The constructor stores a members injector
 * and a DataService provider. Each get() creates a new presenter from a freshly provided service
 * and then runs the injector on it. create() is a static shortcut for the constructor.
 */
package com.app.shanghai.metro.ui.stationfacility;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationFacilityPresenter_Factory implements Factory<StationFacilityPresenter> {
  private final MembersInjector<StationFacilityPresenter> stationFacilityPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public StationFacilityPresenter_Factory(
      MembersInjector<StationFacilityPresenter> stationFacilityPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null dependency
    // fails later, in get().
    assert stationFacilityPresenterMembersInjector != null;
    this.stationFacilityPresenterMembersInjector = stationFacilityPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
      if(Boolean.FALSE)Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  @Override
  public StationFacilityPresenter get() {
    // The constructor runs first and member injection second, so injected fields are not yet set
    // while the constructor executes.
    return MembersInjectors.injectMembers(
        stationFacilityPresenterMembersInjector,
        new StationFacilityPresenter(dataServiceProvider.get()));
  }

  public static Factory<StationFacilityPresenter> create(
      MembersInjector<StationFacilityPresenter> stationFacilityPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new StationFacilityPresenter_Factory(stationFacilityPresenterMembersInjector, dataServiceProvider);
  }
}
