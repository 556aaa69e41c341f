/*
 * Sets BusTimeActivity's presenter field from a BusTimePresenter provider. injectMembers is the
 * instance path used through the injector; injectMPresenter does the same assignment statically
 * for a given provider and activity.
 */
package com.app.shanghai.metro.ui.bustime;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusTimeActivity_MembersInjector implements MembersInjector<BusTimeActivity> {
  private final Provider<BusTimePresenter> mPresenterProvider;

  public BusTimeActivity_MembersInjector(Provider<BusTimePresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<BusTimeActivity> create(
      Provider<BusTimePresenter> mPresenterProvider) {
    return new BusTimeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusTimeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, so whether activities share a presenter
    // depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(BusTimeActivity instance,
      Provider<BusTimePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
