/*
 * Dagger member injector that fills SuggestListAct's @Inject presenter field from a Provider. The
 * constructor and create keep the provider. injectMembers calls provider.get() for each activity
 * passed in and rejects null, while the static helper sets the field on a given instance without
 * that check.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestListAct_MembersInjector implements MembersInjector<SuggestListAct> {
  private final Provider<SuggestListPresenter> mSuggestListPresenterProvider;

  public SuggestListAct_MembersInjector(
      Provider<SuggestListPresenter> mSuggestListPresenterProvider) {
    // assert only runs when the VM has assertions enabled, so without them a null provider passes
    // here and fails later at injection.
    assert mSuggestListPresenterProvider != null;
    this.mSuggestListPresenterProvider = mSuggestListPresenterProvider;
    // 从不执行，仅保留对 ClassVerifier 的引用
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<SuggestListAct> create(
      Provider<SuggestListPresenter> mSuggestListPresenterProvider) {
    return new SuggestListAct_MembersInjector(mSuggestListPresenterProvider);
  }

  @Override
  public void injectMembers(SuggestListAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSuggestListPresenter = mSuggestListPresenterProvider.get();
  }

  public static void injectMSuggestListPresenter(
      SuggestListAct instance, Provider<SuggestListPresenter> mSuggestListPresenterProvider) {
    instance.mSuggestListPresenter = mSuggestListPresenterProvider.get();
  }
}
