/*
 * Dagger factory for the presenter. get builds an EnterPassagePresenter with the DataService from
 * its provider, then runs the members injector on it before returning it. create is a static
 * shorthand for the constructor.
 */
package com.app.shanghai.metro.ui.enterpassage;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnterPassagePresenter_Factory implements Factory<EnterPassagePresenter> {
  private final MembersInjector<EnterPassagePresenter> enterPassagePresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public EnterPassagePresenter_Factory(
      MembersInjector<EnterPassagePresenter> enterPassagePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts only run when assertions are enabled, so otherwise null arguments are stored
    // unchecked.
    assert enterPassagePresenterMembersInjector != null;
    this.enterPassagePresenterMembersInjector = enterPassagePresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public EnterPassagePresenter get() {
    // The presenter's constructor is package-private, so only code in this package, such as this
    // factory, can call it. Each call to get builds a new instance.
    return MembersInjectors.injectMembers(
        enterPassagePresenterMembersInjector, new EnterPassagePresenter(dataServiceProvider.get()));
  }

  public static Factory<EnterPassagePresenter> create(
      MembersInjector<EnterPassagePresenter> enterPassagePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new EnterPassagePresenter_Factory(
        enterPassagePresenterMembersInjector, dataServiceProvider);
  }
}
