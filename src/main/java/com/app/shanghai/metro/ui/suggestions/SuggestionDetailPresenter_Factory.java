/*
 * Builds SuggestionDetailPresenter instances. get() constructs a new presenter with a DataService
 * from its provider, then runs the members injector over it before returning it. create is a
 * static shortcut for the constructor.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuggestionDetailPresenter_Factory implements Factory<SuggestionDetailPresenter> {
  private final MembersInjector<SuggestionDetailPresenter> suggestionDetailPresenterMembersInjector;
  private final Provider<DataService> dataServiceProvider;

  public SuggestionDetailPresenter_Factory(
      MembersInjector<SuggestionDetailPresenter> suggestionDetailPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // Both checks are Java asserts, active only when assertions are enabled.
    assert suggestionDetailPresenterMembersInjector != null;
    this.suggestionDetailPresenterMembersInjector = suggestionDetailPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public SuggestionDetailPresenter get() {
    // Each call makes a fresh presenter from a fresh provider request; the members injector runs
    // after construction, so constructor code cannot see anything that injector sets.
    return MembersInjectors.injectMembers(
        suggestionDetailPresenterMembersInjector,
        new SuggestionDetailPresenter(dataServiceProvider.get()));
  }

  public static Factory<SuggestionDetailPresenter> create(
      MembersInjector<SuggestionDetailPresenter> suggestionDetailPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new SuggestionDetailPresenter_Factory(suggestionDetailPresenterMembersInjector, dataServiceProvider);
  }
}
