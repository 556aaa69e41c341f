/*
 * Builds MainPresenter instances for Dagger. Each get() asks the provider for a DataService,
 * passes it to the injecting constructor, then runs the members injector on the new object before
 * returning it. The asserts check for non-null inputs only when Java assertions are enabled.
 */
package com.app.shanghai.metro.ui.main;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {

  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public MainPresenter get() {
    // injectMembers returns the same instance it injected, so field injection always runs after
    // construction and before the caller sees the presenter.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(dataServiceProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, dataServiceProvider);
  }
}
