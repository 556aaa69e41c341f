/*
 * Builds HomePresenter instances on demand. get() takes a DataService from its provider,
 * constructs the presenter with it, and then lets the members injector fill in any injectable
 * fields. Each get() call yields a new presenter, and create is a static shortcut to the
 * constructor.
 */
package com.app.shanghai.metro.ui.home;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument surfaces later
    // in get().
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public HomePresenter get() {
    // Constructor injection happens first, and field injection runs on the already-built
    // presenter.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(dataServiceProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, dataServiceProvider);
  }
}
