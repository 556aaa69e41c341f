/*
 * Dagger injector that fills ChargeBackAct.mPresenter from a provider; initInjector reaches it
 * through the data-service component, and every injection takes a new get() from the provider.
 */
package com.app.shanghai.metro.ui.mine.wallet.chargeback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeBackAct_MembersInjector implements MembersInjector<ChargeBackAct> {
  private final Provider<ChargeBackPrenenter> mPresenterProvider;

  public ChargeBackAct_MembersInjector(Provider<ChargeBackPrenenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargeBackAct> create(
      Provider<ChargeBackPrenenter> mPresenterProvider) {
    return new ChargeBackAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeBackAct instance) {
    // A null activity fails fast with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form used to set the single field directly, without the null check.
   */
  public static void injectMPresenter(
      ChargeBackAct instance, Provider<ChargeBackPrenenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
