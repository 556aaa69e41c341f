/*
 * Builds UserRegisterPresenter instances for the injection graph. get() takes a DataService from
 * its provider and constructs the presenter with it. It then runs the members injector over the
 * new object before returning it. Each call yields a new presenter; any scoping comes from
 * whatever wraps this factory.
 */
package com.app.shanghai.metro.ui.user.register;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRegisterPresenter_Factory implements Factory<UserRegisterPresenter> {
  private final MembersInjector<UserRegisterPresenter> userRegisterPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public UserRegisterPresenter_Factory(
      MembersInjector<UserRegisterPresenter> userRegisterPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These null checks are asserts, so they only fire when the JVM runs with assertions enabled.
    assert userRegisterPresenterMembersInjector != null;
    this.userRegisterPresenterMembersInjector = userRegisterPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public UserRegisterPresenter get() {
    // Constructor injection happens first and field injection second, so injected fields are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        userRegisterPresenterMembersInjector,
        new UserRegisterPresenter(dataServiceProvider.get()));
  }

  public static Factory<UserRegisterPresenter> create(
      MembersInjector<UserRegisterPresenter> userRegisterPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new UserRegisterPresenter_Factory(
        userRegisterPresenterMembersInjector, dataServiceProvider);
  }
}
