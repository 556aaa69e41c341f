/*
 * Puts a RidingRecordPresenter into RidingRecordActivity's injected field for Dagger.
 * injectMembers rejects a null activity, then assigns a value taken from the provider. The static
 * injectPresenter makes the same assignment without the null check.
 */
package com.app.shanghai.metro.ui.metropay.ridingrecord;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RidingRecordActivity_MembersInjector implements MembersInjector<RidingRecordActivity> {
  private final Provider<RidingRecordPresenter> presenterProvider;

  public RidingRecordActivity_MembersInjector(Provider<RidingRecordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<RidingRecordActivity> create(Provider<RidingRecordPresenter> presenterProvider) {
    return new RidingRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RidingRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct assignment needs the activity's presenter field to be non-private, which is why
    // it has package access there.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RidingRecordActivity instance, Provider<RidingRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
