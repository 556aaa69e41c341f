/*
 * Builds a RidingPresenter for Dagger. get() takes a DataService from the provider, runs the
 * constructor, and then applies the members injector to the new object, so constructor injection
 * always comes before member injection. Each get() call makes a new presenter. create() is a
 * static shortcut to the constructor.
 */
package com.app.shanghai.metro.ui.ticket;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RidingPresenter_Factory implements Factory<RidingPresenter> {
  private final MembersInjector<RidingPresenter> ridingPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public RidingPresenter_Factory(
      MembersInjector<RidingPresenter> ridingPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // only fails later, in get().
    assert ridingPresenterMembersInjector != null;
    this.ridingPresenterMembersInjector = ridingPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public RidingPresenter get() {
    return MembersInjectors.injectMembers(
        ridingPresenterMembersInjector, new RidingPresenter(dataServiceProvider.get()));
  }

  public static Factory<RidingPresenter> create(
      MembersInjector<RidingPresenter> ridingPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new RidingPresenter_Factory(ridingPresenterMembersInjector, dataServiceProvider);
  }
}
