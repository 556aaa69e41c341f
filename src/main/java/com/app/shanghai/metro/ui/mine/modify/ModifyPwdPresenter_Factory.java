/*
 * Creates ModifyPwdPresenter instances: it builds each presenter from a DataService provider, then
 * runs a members injector over the new object.
 */
package com.app.shanghai.metro.ui.mine.modify;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPwdPresenter_Factory implements Factory<ModifyPwdPresenter> {
  private final MembersInjector<ModifyPwdPresenter> modifyPwdPresenterMembersInjector;
  private final Provider<DataService> dataServiceProvider;

  public ModifyPwdPresenter_Factory(
      MembersInjector<ModifyPwdPresenter> modifyPwdPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    assert modifyPwdPresenterMembersInjector != null;
    this.modifyPwdPresenterMembersInjector = modifyPwdPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public ModifyPwdPresenter get() {
    // Every get builds a new presenter with a freshly requested DataService. The members injector
    // then runs on it, and the injected instance is returned.
    return MembersInjectors.injectMembers(
        modifyPwdPresenterMembersInjector, new ModifyPwdPresenter(dataServiceProvider.get()));
  }

  public static Factory<ModifyPwdPresenter> create(
      MembersInjector<ModifyPwdPresenter> modifyPwdPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // Static entry point that wraps both dependencies in a new factory.
    return new ModifyPwdPresenter_Factory(modifyPwdPresenterMembersInjector, dataServiceProvider);
  }
}
