/*
 * Sets RunInfoActivity's presenter field from a provider. injectMembers rejects a null activity
 * and then takes one presenter from the provider on each call.
 */
package com.app.shanghai.metro.ui.running;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunInfoActivity_MembersInjector implements MembersInjector<RunInfoActivity> {
  private final Provider<RunInfoPresenter> mPresenterProvider;

  public RunInfoActivity_MembersInjector(Provider<RunInfoPresenter> mPresenterProvider) {
    // Java assertions run only when the JVM enables them, so a null provider may otherwise pass
    // silently.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RunInfoActivity> create(
      Provider<RunInfoPresenter> mPresenterProvider) {
    return new RunInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RunInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that takes the provider on each call and does not check the activity for null.
   */
  public static void injectMPresenter(
      RunInfoActivity instance, Provider<RunInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
