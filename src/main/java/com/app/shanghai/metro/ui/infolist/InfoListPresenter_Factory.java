/*
 * Dagger factory for InfoListPresenter. get() builds a new presenter from a fresh
 * dataServiceProvider.get() result, runs the members injector on it and returns the injected
 * instance. create is the static way to build the factory from the two providers.
 */
package com.app.shanghai.metro.ui.infolist;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoListPresenter_Factory implements Factory<InfoListPresenter> {
  private final MembersInjector<InfoListPresenter> infoListPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public InfoListPresenter_Factory(
      MembersInjector<InfoListPresenter> infoListPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert infoListPresenterMembersInjector != null;
    this.infoListPresenterMembersInjector = infoListPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public InfoListPresenter get() {
    // The constructor runs before member injection, so injected fields are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(
        infoListPresenterMembersInjector, new InfoListPresenter(dataServiceProvider.get()));
  }

  public static Factory<InfoListPresenter> create(
      MembersInjector<InfoListPresenter> infoListPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new InfoListPresenter_Factory(infoListPresenterMembersInjector, dataServiceProvider);
  }
}
