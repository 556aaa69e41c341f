/*
 * Sets an InfoListAct's presenter field from a provider. injectMembers checks the target and
 * assigns a presenter taken from the provider on each call. The static injectMPresenter does the
 * same assignment for one instance without that null check.
 */
package com.app.shanghai.metro.ui.infolist;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoListAct_MembersInjector implements MembersInjector<InfoListAct> {
  private final Provider<InfoListPresenter> mPresenterProvider;

  public InfoListAct_MembersInjector(Provider<InfoListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<InfoListAct> create(
      Provider<InfoListPresenter> mPresenterProvider) {
    return new InfoListAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InfoListAct instance) {
    // A null target fails here with a clear message, instead of failing at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Each call takes a presenter from the provider for the given instance. The instance must not be
   * null.
   */
  public static void injectMPresenter(
      InfoListAct instance, Provider<InfoListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
