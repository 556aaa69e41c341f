/*
 * Builds RidingRecordPresenter instances for Dagger: get() calls the constructor with a
 * DataService taken from the provider, then passes the new object through the members injector
 * before returning it. The static create() wires an injector and provider into a new factory.
 */
package com.app.shanghai.metro.ui.metropay.ridingrecord;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RidingRecordPresenter_Factory implements Factory<RidingRecordPresenter> {
  private final MembersInjector<RidingRecordPresenter> ridingRecordPresenterMembersInjector;

  private final Provider<DataService> mDataServiceProvider;

  public RidingRecordPresenter_Factory(
      MembersInjector<RidingRecordPresenter> ridingRecordPresenterMembersInjector,
      Provider<DataService> mDataServiceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument shows
    // up later, when get() is called.
    assert ridingRecordPresenterMembersInjector != null;
    this.ridingRecordPresenterMembersInjector = ridingRecordPresenterMembersInjector;
    assert mDataServiceProvider != null;
    this.mDataServiceProvider = mDataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public RidingRecordPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        ridingRecordPresenterMembersInjector, new RidingRecordPresenter(mDataServiceProvider.get()));
  }

  public static Factory<RidingRecordPresenter> create(
      MembersInjector<RidingRecordPresenter> ridingRecordPresenterMembersInjector,
      Provider<DataService> mDataServiceProvider) {
    return new RidingRecordPresenter_Factory(ridingRecordPresenterMembersInjector, mDataServiceProvider);
  }
}
