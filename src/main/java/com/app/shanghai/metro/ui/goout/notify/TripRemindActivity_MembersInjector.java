/*
 * Sets TripRemindActivity's mPresenter field from a provider of TripRemindPresenter, either
 * through injectMembers on a given instance or through the static injectMPresenter.
 */
package com.app.shanghai.metro.ui.goout.notify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripRemindActivity_MembersInjector
    implements MembersInjector<TripRemindActivity> {
  private final Provider<TripRemindPresenter> mPresenterProvider;

  public TripRemindActivity_MembersInjector(Provider<TripRemindPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TripRemindActivity> create(
      Provider<TripRemindPresenter> mPresenterProvider) {
    return new TripRemindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TripRemindActivity instance) {
    // A null instance fails at once with an explicit message instead of failing later at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get, so the provider's scope decides whether activities share one
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TripRemindActivity instance, Provider<TripRemindPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
