/*
 * Dagger factory for VerificationLoginPresenter. Each get() call builds a new presenter with a
 * DataService from the provider, then runs the members injector on it before returning it.
 */
package com.app.shanghai.metro.ui.user.verification;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerificationLoginPresenter_Factory implements Factory<VerificationLoginPresenter> {
  private final MembersInjector<VerificationLoginPresenter> verificationLoginPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public VerificationLoginPresenter_Factory(
      MembersInjector<VerificationLoginPresenter> verificationLoginPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These checks only run when Java assertions are enabled. Otherwise a null argument is stored
    // as is.
    assert verificationLoginPresenterMembersInjector != null;
    this.verificationLoginPresenterMembersInjector = verificationLoginPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public VerificationLoginPresenter get() {
    // The constructor runs first with the provided DataService. The members injector then fills
    // injectable members of the finished instance, and injectMembers returns that same presenter.
    return MembersInjectors.injectMembers(
        verificationLoginPresenterMembersInjector, new VerificationLoginPresenter(dataServiceProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor, so callers build the factory from the same two
   * dependencies.
   */
  public static Factory<VerificationLoginPresenter> create(
      MembersInjector<VerificationLoginPresenter> verificationLoginPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new VerificationLoginPresenter_Factory(verificationLoginPresenterMembersInjector, dataServiceProvider);
  }
}
