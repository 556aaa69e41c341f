/*
 * Builds SettingPresenter instances for the injector: get() constructs a presenter around a
 * DataService taken from the provider, then runs the members injector over it so its injected
 * fields are filled before it is handed out. The static create() wires both dependencies into a
 * new factory.
 */
package com.app.shanghai.metro.ui.mine.setting;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts only check for null when assertions are enabled; otherwise a null argument
    // surfaces later as a NullPointerException inside get().
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  @Override
  public SettingPresenter get() {
    // Each call makes a fresh presenter; whether the DataService is shared between calls depends
    // on the provider's scope, not on this factory.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(dataServiceProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new SettingPresenter_Factory(settingPresenterMembersInjector, dataServiceProvider);
  }
}
