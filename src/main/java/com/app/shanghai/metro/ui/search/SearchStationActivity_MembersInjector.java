/*
 * Sets the mPresenter field of a SearchStationActivity from a Provider. injectMembers and the
 * static injectMPresenter write the same field, but only injectMembers rejects a null activity, by
 * throwing NullPointerException.
 */
package com.app.shanghai.metro.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStationActivity_MembersInjector implements MembersInjector<SearchStationActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchStationActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchStationActivity> create(
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchStationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchStationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether the presenter is shared depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SearchStationActivity instance, Provider<SearchPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
