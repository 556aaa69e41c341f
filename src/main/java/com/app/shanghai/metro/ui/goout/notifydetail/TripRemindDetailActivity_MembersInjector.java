/*
 * Supplies TripRemindDetailActivity with its presenter by writing the package-private mPresenter
 * field from a Provider. create and the constructor wrap a provider, and injectMembers or the
 * static injectMPresenter each take a value from it.
 */
package com.app.shanghai.metro.ui.goout.notifydetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripRemindDetailActivity_MembersInjector implements MembersInjector<TripRemindDetailActivity> {
  private final Provider<TripRemindDetailPresenter> mPresenterProvider;

  public TripRemindDetailActivity_MembersInjector(
      Provider<TripRemindDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TripRemindDetailActivity> create(
      Provider<TripRemindDetailPresenter> mPresenterProvider) {
    return new TripRemindDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TripRemindDetailActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TripRemindDetailActivity instance, Provider<TripRemindDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
