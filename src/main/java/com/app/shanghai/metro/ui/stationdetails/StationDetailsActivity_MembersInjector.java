/*
 * Fills the presenter field of a StationDetailsActivity from a Provider. The constructor or create
 * captures the provider once. Each injectMembers call then asks it for a presenter and assigns it
 * to mPresenter, and it refuses a null activity.
 */
package com.app.shanghai.metro.ui.stationdetails;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationDetailsActivity_MembersInjector
    implements MembersInjector<StationDetailsActivity> {
  private final Provider<StationDetailsPresenter> mPresenterProvider;

  public StationDetailsActivity_MembersInjector(
      Provider<StationDetailsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<StationDetailsActivity> create(
      Provider<StationDetailsPresenter> mPresenterProvider) {
    return new StationDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StationDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      StationDetailsActivity instance,
      Provider<StationDetailsPresenter> mPresenterProvider) {
    // Static form of the same assignment, with no null check. A null instance fails with the
    // NullPointerException from the field write itself.
    instance.mPresenter = mPresenterProvider.get();
  }
}
