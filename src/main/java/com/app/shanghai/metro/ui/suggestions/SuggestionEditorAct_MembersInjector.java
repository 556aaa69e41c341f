/*
 * Sets the activity's presenter field from a Provider, calling get() on each injection.
 * injectMembers rejects a null activity with a NullPointerException; the static helper assigns
 * without that check.
 */
package com.app.shanghai.metro.ui.suggestions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionEditorAct_MembersInjector implements MembersInjector<SuggestionEditorAct> {
  private final Provider<SuggestionEditPresenter> mSuggestionEditPresenterProvider;

  public SuggestionEditorAct_MembersInjector(
      Provider<SuggestionEditPresenter> mSuggestionEditPresenterProvider) {
    // The assert only fires when the JVM runs with assertions enabled. Otherwise a null provider
    // is stored and fails later, on get().
    assert mSuggestionEditPresenterProvider != null;
    this.mSuggestionEditPresenterProvider = mSuggestionEditPresenterProvider;
  }

  public static MembersInjector<SuggestionEditorAct> create(
      Provider<SuggestionEditPresenter> mSuggestionEditPresenterProvider) {
    return new SuggestionEditorAct_MembersInjector(mSuggestionEditPresenterProvider);
  }

  @Override
  public void injectMembers(SuggestionEditorAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSuggestionEditPresenter = mSuggestionEditPresenterProvider.get();
  }

  public static void injectMSuggestionEditPresenter(
      SuggestionEditorAct instance, Provider<SuggestionEditPresenter> mSuggestionEditPresenterProvider) {
    instance.mSuggestionEditPresenter = mSuggestionEditPresenterProvider.get();
  }
}
