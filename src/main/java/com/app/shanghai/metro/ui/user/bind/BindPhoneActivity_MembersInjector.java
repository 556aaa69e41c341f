/*
 * Fills BindPhoneActivity's presenter field from a provider, either through injectMembers, which
 * rejects a null activity, or through the static injectMPresenter, which assigns directly without
 * that check.
 */
package com.app.shanghai.metro.ui.user.bind;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<BingPhonePresenter> mPresenterProvider;

  public BindPhoneActivity_MembersInjector(Provider<BingPhonePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BingPhonePresenter> mPresenterProvider) {
    return new BindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(); whether the same presenter comes back depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(BindPhoneActivity instance,
      Provider<BingPhonePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
