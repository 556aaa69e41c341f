/*
 * Fills ModifyPwdActivity's injected presenter field from a provider when the component injects
 * the activity.
 */
package com.app.shanghai.metro.ui.mine.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwdActivity_MembersInjector implements MembersInjector<ModifyPwdActivity> {
  private final Provider<ModifyPwdPresenter> mPresenterProvider;

  public ModifyPwdActivity_MembersInjector(Provider<ModifyPwdPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPwdActivity> create(
      Provider<ModifyPwdPresenter> mPresenterProvider) {
    return new ModifyPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwdActivity instance) {
    if (instance == null) {
      // A null activity fails immediately instead of failing later on field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again for the presenter instance to assign.
    instance.mPresenter = mPresenterProvider.get();
  }
}
