/*
 * Dagger factory that builds SuggestionEditPresenter from a DataService provider and then runs the
 * members injector on it; create wraps the two dependencies.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuggestionEditPresenter_Factory implements Factory<SuggestionEditPresenter> {
  private final MembersInjector<SuggestionEditPresenter> suggestionEditPresenterMembersInjector;
  private final Provider<DataService> dataServiceProvider;

  public SuggestionEditPresenter_Factory(
      MembersInjector<SuggestionEditPresenter> suggestionEditPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts only check when JVM assertions are enabled.
    assert suggestionEditPresenterMembersInjector != null;
    this.suggestionEditPresenterMembersInjector = suggestionEditPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public SuggestionEditPresenter get() {
    // Builds a new presenter on each call, taking DataService from the provider at that moment;
    // any reuse is left to the component's scope.
    return MembersInjectors.injectMembers(
        suggestionEditPresenterMembersInjector, new SuggestionEditPresenter(dataServiceProvider.get()));
  }

  public static Factory<SuggestionEditPresenter> create(
      MembersInjector<SuggestionEditPresenter> suggestionEditPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new SuggestionEditPresenter_Factory(suggestionEditPresenterMembersInjector, dataServiceProvider);
  }
}
