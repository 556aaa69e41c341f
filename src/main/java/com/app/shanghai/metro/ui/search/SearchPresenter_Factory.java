/*
 * Builds SearchPresenter instances for the dependency injection graph. Each call to get creates a
 * new presenter with a DataService taken from the provider. It then runs the members injector on
 * that presenter before returning it.
 */
package com.app.shanghai.metro.ui.search;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // without a check.
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public SearchPresenter get() {
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector, new SearchPresenter(dataServiceProvider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new SearchPresenter_Factory(searchPresenterMembersInjector, dataServiceProvider);
  }
}
