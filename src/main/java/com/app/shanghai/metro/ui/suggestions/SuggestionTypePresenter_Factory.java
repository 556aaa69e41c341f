/*
 * Builds SuggestionTypePresenter instances for the dependency graph. Each get takes a DataService
 * from its provider, constructs the presenter with it, and then runs the members injector over the
 * new object. The injector and the provider are supplied once at creation and reused for every
 * instance built.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuggestionTypePresenter_Factory implements Factory<SuggestionTypePresenter> {
  private final MembersInjector<SuggestionTypePresenter> suggestionTypePresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public SuggestionTypePresenter_Factory(
      MembersInjector<SuggestionTypePresenter> suggestionTypePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These checks take effect only when assertions are enabled; otherwise a null argument shows
    // up later, when get runs.
    assert suggestionTypePresenterMembersInjector != null;
    this.suggestionTypePresenterMembersInjector = suggestionTypePresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public SuggestionTypePresenter get() {
    // The constructor runs first, so constructor-injected state exists before member injection
    // runs.
    return MembersInjectors.injectMembers(
        suggestionTypePresenterMembersInjector,
        new SuggestionTypePresenter(dataServiceProvider.get()));
  }

  public static Factory<SuggestionTypePresenter> create(
      MembersInjector<SuggestionTypePresenter> suggestionTypePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new SuggestionTypePresenter_Factory(
        suggestionTypePresenterMembersInjector, dataServiceProvider);
  }
}
