/*
 * Supplies SuggestionDetailAct's injected presenter. It holds a Provider and, in injectMembers,
 * stores one result from that provider in the activity's mSuggestionDetailPresenter field. create
 * wraps the constructor, and the static injectMSuggestionDetailPresenter sets the same field for a
 * given instance and provider.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionDetailAct_MembersInjector implements MembersInjector<SuggestionDetailAct> {
  private final Provider<SuggestionDetailPresenter> mSuggestionDetailPresenterProvider;

  public SuggestionDetailAct_MembersInjector(
      Provider<SuggestionDetailPresenter> mSuggestionDetailPresenterProvider) {
    // This is a Java assert, so the null check runs only when assertions are enabled.
    assert mSuggestionDetailPresenterProvider != null;
    this.mSuggestionDetailPresenterProvider = mSuggestionDetailPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<SuggestionDetailAct> create(
      Provider<SuggestionDetailPresenter> mSuggestionDetailPresenterProvider) {
    return new SuggestionDetailAct_MembersInjector(mSuggestionDetailPresenterProvider);
  }

  @Override
  public void injectMembers(SuggestionDetailAct instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSuggestionDetailPresenter = mSuggestionDetailPresenterProvider.get();
  }

  public static void injectMSuggestionDetailPresenter(
      SuggestionDetailAct instance,
      Provider<SuggestionDetailPresenter> mSuggestionDetailPresenterProvider) {
    instance.mSuggestionDetailPresenter = mSuggestionDetailPresenterProvider.get();
  }
}
