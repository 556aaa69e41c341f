/*
 * Fills the activity's mPresenter field from a presenter provider. injectMembers is the path used
 * through the MembersInjector interface, and it rejects a null target first. injectMPresenter does
 * the same assignment statically, with no null check. Both ask the provider for a presenter each
 * time they run.
 */
package com.app.shanghai.metro.ui.stationfacility;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationFacilityActivity_MembersInjector
    implements MembersInjector<StationFacilityActivity> {
  private final Provider<StationFacilityPresenter> mPresenterProvider;

  public StationFacilityActivity_MembersInjector(Provider<StationFacilityPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
      if(Boolean.FALSE)Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  public static MembersInjector<StationFacilityActivity> create(
      Provider<StationFacilityPresenter> mPresenterProvider) {
    return new StationFacilityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StationFacilityActivity instance) {
    // Failing here gives a clear message instead of a NullPointerException on the field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      StationFacilityActivity instance, Provider<StationFacilityPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
