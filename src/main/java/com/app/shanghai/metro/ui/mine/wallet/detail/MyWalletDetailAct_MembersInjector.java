/*
 * Dagger members injector for the wallet detail screen: injectMembers and the static
 * injectMPresenter both set the activity's mPresenter field to a value taken from the presenter
 * provider.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletDetailAct_MembersInjector implements MembersInjector<MyWalletDetailAct> {
  private final Provider<MyWalletDetailPresenter> mPresenterProvider;

  public MyWalletDetailAct_MembersInjector(Provider<MyWalletDetailPresenter> mPresenterProvider) {
    // The provider is required; with assertions enabled, a null one stops construction here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<MyWalletDetailAct> create(
      Provider<MyWalletDetailPresenter> mPresenterProvider) {
    return new MyWalletDetailAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletDetailAct instance) {
    // Fails fast on a null activity instead of trying to write into it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MyWalletDetailAct instance, Provider<MyWalletDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
