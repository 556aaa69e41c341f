/*
 * Builds BingPhonePresenter for injection: each get() takes a DataService from its provider,
 * constructs a new presenter and runs the members injector over it before returning it. Both
 * dependencies are asserted non-null in the constructor, which only checks anything when Java
 * assertions are enabled; create is a static shortcut for the constructor.
 */
package com.app.shanghai.metro.ui.user.bind;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BingPhonePresenter_Factory implements Factory<BingPhonePresenter> {
  private final MembersInjector<BingPhonePresenter> bingPhonePresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public BingPhonePresenter_Factory(
      MembersInjector<BingPhonePresenter> bingPhonePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    assert bingPhonePresenterMembersInjector != null;
    this.bingPhonePresenterMembersInjector = bingPhonePresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public BingPhonePresenter get() {
    return MembersInjectors.injectMembers(
        bingPhonePresenterMembersInjector, new BingPhonePresenter(dataServiceProvider.get()));
  }

  public static Factory<BingPhonePresenter> create(
      MembersInjector<BingPhonePresenter> bingPhonePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new BingPhonePresenter_Factory(bingPhonePresenterMembersInjector, dataServiceProvider);
  }
}
