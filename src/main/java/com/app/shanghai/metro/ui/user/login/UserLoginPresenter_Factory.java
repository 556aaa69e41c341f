/*
 * Dagger factory that builds a new UserLoginPresenter on every get(). It takes a DataService from
 * the provider, passes it to the constructor, and then runs the members injector on the new
 * instance.
 */
package com.app.shanghai.metro.ui.user.login;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserLoginPresenter_Factory implements Factory<UserLoginPresenter> {
  private final MembersInjector<UserLoginPresenter> userLoginPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public UserLoginPresenter_Factory(
      MembersInjector<UserLoginPresenter> userLoginPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts reject null dependencies only when the JVM runs with assertions enabled;
    // otherwise a null is stored as it is.
    assert userLoginPresenterMembersInjector != null;
    this.userLoginPresenterMembersInjector = userLoginPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public UserLoginPresenter get() {
    // The provider is asked again on every call, so each presenter gets whatever DataService the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        userLoginPresenterMembersInjector, new UserLoginPresenter(dataServiceProvider.get()));
  }

  /**
   * Same as calling the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<UserLoginPresenter> create(
      MembersInjector<UserLoginPresenter> userLoginPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new UserLoginPresenter_Factory(userLoginPresenterMembersInjector, dataServiceProvider);
  }
}
