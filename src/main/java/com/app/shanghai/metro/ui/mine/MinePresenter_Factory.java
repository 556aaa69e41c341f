/*
 * Supplies MinePresenter instances for Dagger: each get call builds a new presenter from a
 * DataService taken from the provider, then runs the members injector on it before returning it.
 */
package com.app.shanghai.metro.ui.mine;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;
  private final Provider<DataService> dataServiceProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These null checks only run when JVM assertions are enabled; otherwise a null argument is
    // stored and fails later in get.
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public MinePresenter get() {
    // Constructor injection happens before members injection, so fields injected here are not yet
    // set while the MinePresenter constructor runs.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector, new MinePresenter(dataServiceProvider.get()));
  }

  /**
   * Static entry point taking the same two arguments as the constructor and returning a new
   * factory on each call.
   */
  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new MinePresenter_Factory(minePresenterMembersInjector, dataServiceProvider);
  }
}
