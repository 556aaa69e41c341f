/*
 * Fills the activity's mPresenter field with a presenter taken from a Dagger provider. It calls
 * get() again on every injection.
 */
package com.app.shanghai.metro.ui.user.alipay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AliPayLoginActivity_MembersInjector implements MembersInjector<AliPayLoginActivity> {
  private final Provider<AliPayLoginPresenter> mPresenterProvider;

  public AliPayLoginActivity_MembersInjector(Provider<AliPayLoginPresenter> mPresenterProvider) {  assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AliPayLoginActivity> create(Provider<AliPayLoginPresenter> mPresenterProvider) {
      return new AliPayLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AliPayLoginActivity instance) {  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same field write from a provider the caller passes in, but without the null check
   * that injectMembers makes.
   */
  public static void injectMPresenter(AliPayLoginActivity instance, Provider<AliPayLoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
