/*
 * Builds OpenRidingPresenter instances for Dagger. get() constructs a presenter around a
 * DataService taken from the provider, then passes it through the members injector so field
 * injection runs after construction. create() is the static entry point that wraps both
 * collaborators, and the constructor asserts each is non-null when assertions are enabled.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OpenRidingPresenter_Factory implements Factory<OpenRidingPresenter> {
  private final MembersInjector<OpenRidingPresenter> openRidingPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public OpenRidingPresenter_Factory(
      MembersInjector<OpenRidingPresenter> openRidingPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    assert openRidingPresenterMembersInjector != null;
    this.openRidingPresenterMembersInjector = openRidingPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public OpenRidingPresenter get() {
    // The provider is queried on every call, and injectMembers hands back the same presenter
    // instance after injecting its fields.
    return MembersInjectors.injectMembers(
        openRidingPresenterMembersInjector, new OpenRidingPresenter(dataServiceProvider.get()));
  }

  public static Factory<OpenRidingPresenter> create(
      MembersInjector<OpenRidingPresenter> openRidingPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new OpenRidingPresenter_Factory(openRidingPresenterMembersInjector, dataServiceProvider);
  }
}
