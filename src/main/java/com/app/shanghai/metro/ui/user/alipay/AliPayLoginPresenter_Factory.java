/*
 * Builds the presenter for Dagger. Each get() creates a new AliPayLoginPresenter with a
 * DataService from its provider, then runs the members injector over it. This factory keeps no
 * instance, so repeated get() calls return different presenters.
 */
package com.app.shanghai.metro.ui.user.alipay;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AliPayLoginPresenter_Factory implements Factory<AliPayLoginPresenter> {
  private final MembersInjector<AliPayLoginPresenter> aliPayLoginPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  /**
   * Both arguments must be non-null. The asserts check this only when Java assertions are switched
   * on; otherwise a null fails later, in get().
   */
  public AliPayLoginPresenter_Factory(
      MembersInjector<AliPayLoginPresenter> aliPayLoginPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {  assert aliPayLoginPresenterMembersInjector != null;
    this.aliPayLoginPresenterMembersInjector = aliPayLoginPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public AliPayLoginPresenter get() {
    return MembersInjectors.injectMembers(
        aliPayLoginPresenterMembersInjector, new AliPayLoginPresenter(dataServiceProvider.get()));
  }

  public static Factory<AliPayLoginPresenter> create(
      MembersInjector<AliPayLoginPresenter> aliPayLoginPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new AliPayLoginPresenter_Factory(aliPayLoginPresenterMembersInjector, dataServiceProvider);
  }
}
