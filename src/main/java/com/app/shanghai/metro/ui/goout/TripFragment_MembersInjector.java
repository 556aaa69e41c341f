/*
 * Sets TripFragment.mPresenter from a TripPresenter provider. The instance method rejects a null
 * fragment with a NullPointerException. The static injectMPresenter does the same assignment
 * without that check.
 */
package com.app.shanghai.metro.ui.goout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripFragment_MembersInjector implements MembersInjector<TripFragment> {
  private final Provider<TripPresenter> mPresenterProvider;

  public TripFragment_MembersInjector(Provider<TripPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TripFragment> create(
      Provider<TripPresenter> mPresenterProvider) {
    return new TripFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TripFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on each injection, so whether the fragment gets a shared or a new
    // presenter depends on that provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(TripFragment instance,
      Provider<TripPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
