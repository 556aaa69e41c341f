/*
 * Builds TripRemindDetailPresenter instances for Dagger. Each get() call constructs a presenter
 * around a DataService taken from the provider, then runs it through the members injector before
 * returning it. The factory keeps only the two collaborators it receives, so create() and the
 * constructor produce equivalent factories.
 */
package com.app.shanghai.metro.ui.goout.notifydetail;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TripRemindDetailPresenter_Factory implements Factory<TripRemindDetailPresenter> {
  private final MembersInjector<TripRemindDetailPresenter> tripRemindDetailPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public TripRemindDetailPresenter_Factory(
      MembersInjector<TripRemindDetailPresenter> tripRemindDetailPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts reject null collaborators only when the JVM runs with assertions enabled.
    // Otherwise a null surfaces later, as an exception inside get().
    assert tripRemindDetailPresenterMembersInjector != null;
    this.tripRemindDetailPresenterMembersInjector = tripRemindDetailPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public TripRemindDetailPresenter get() {
    // Every call yields a new presenter. Its DataService comes from the provider at that moment,
    // and member injection is applied after construction.
    return MembersInjectors.injectMembers(
        tripRemindDetailPresenterMembersInjector,
        new TripRemindDetailPresenter(dataServiceProvider.get()));
  }

  public static Factory<TripRemindDetailPresenter> create(
      MembersInjector<TripRemindDetailPresenter> tripRemindDetailPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new TripRemindDetailPresenter_Factory(
        tripRemindDetailPresenterMembersInjector, dataServiceProvider);
  }
}
