/*
 * Dagger factory for PayTypePresenter: get() constructs the presenter with a DataService taken
 * from dataServiceProvider, then runs the members injector over the new instance before returning
 * it.
 */
package com.app.shanghai.metro.ui.ticket.open;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayTypePresenter_Factory implements Factory<PayTypePresenter> {
  private final MembersInjector<PayTypePresenter> payTypePresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public PayTypePresenter_Factory(
      MembersInjector<PayTypePresenter> payTypePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // only when get() uses it.
    assert payTypePresenterMembersInjector != null;
    this.payTypePresenterMembersInjector = payTypePresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public PayTypePresenter get() {
    // Each get() call builds a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        payTypePresenterMembersInjector,
        new PayTypePresenter(dataServiceProvider.get()));
  }

  public static Factory<PayTypePresenter> create(
      MembersInjector<PayTypePresenter> payTypePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new PayTypePresenter_Factory(payTypePresenterMembersInjector, dataServiceProvider);
  }
}
