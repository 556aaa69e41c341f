/*
 * Injects the running details activity's presenter field from a provider. injectMembers rejects a
 * null activity and then assigns a presenter obtained from the provider. The static
 * injectMRunningDetailPresenter does the same assignment for callers that inject only this one
 * field, but without the null check.
 */
package com.app.shanghai.metro.ui.rundetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunningDetailsActivity_MembersInjector
    implements MembersInjector<RunningDetailsActivity> {
  private final Provider<RunningDetailPresenter> mRunningDetailPresenterProvider;

  public RunningDetailsActivity_MembersInjector(
      Provider<RunningDetailPresenter> mRunningDetailPresenterProvider) {
    assert mRunningDetailPresenterProvider != null;
    this.mRunningDetailPresenterProvider = mRunningDetailPresenterProvider;
  }

  public static MembersInjector<RunningDetailsActivity> create(
      Provider<RunningDetailPresenter> mRunningDetailPresenterProvider) {
    return new RunningDetailsActivity_MembersInjector(mRunningDetailPresenterProvider);
  }

  @Override
  public void injectMembers(RunningDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends on what
    // the provider returns.
    instance.mRunningDetailPresenter = mRunningDetailPresenterProvider.get();
  }

  public static void injectMRunningDetailPresenter(
      RunningDetailsActivity instance,
      Provider<RunningDetailPresenter> mRunningDetailPresenterProvider) {
    instance.mRunningDetailPresenter = mRunningDetailPresenterProvider.get();
  }
}
