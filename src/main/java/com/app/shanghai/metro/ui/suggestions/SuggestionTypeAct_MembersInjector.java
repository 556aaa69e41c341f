/*
 * Sets the presenter field of a SuggestionTypeAct from a provider, so the field is filled before
 * the activity attaches the presenter in setPresenter. Every injection calls the provider again,
 * so whether two activities share one presenter depends on the provider's scope.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionTypeAct_MembersInjector
    implements MembersInjector<SuggestionTypeAct> {
  private final Provider<SuggestionTypePresenter> mSuggestionTypePresenterProvider;

  public SuggestionTypeAct_MembersInjector(
      Provider<SuggestionTypePresenter> mSuggestionTypePresenterProvider) {
    assert mSuggestionTypePresenterProvider != null;
    this.mSuggestionTypePresenterProvider = mSuggestionTypePresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<SuggestionTypeAct> create(
      Provider<SuggestionTypePresenter> mSuggestionTypePresenterProvider) {
    return new SuggestionTypeAct_MembersInjector(mSuggestionTypePresenterProvider);
  }

  @Override
  public void injectMembers(SuggestionTypeAct instance) {
    // A null activity fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSuggestionTypePresenter = mSuggestionTypePresenterProvider.get();
  }

  /**
   * Static form that sets the one field without building an injector; unlike injectMembers, it
   * makes no null check on the activity.
   */
  public static void injectMSuggestionTypePresenter(
      SuggestionTypeAct instance,
      Provider<SuggestionTypePresenter> mSuggestionTypePresenterProvider) {
    instance.mSuggestionTypePresenter = mSuggestionTypePresenterProvider.get();
  }
}
