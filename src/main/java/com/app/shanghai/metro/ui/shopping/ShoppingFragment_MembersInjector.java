/*
 * Fills ShoppingFragment's mPresenter field from a Provider. create or the constructor stores the
 * provider, and injectMembers asks it for a presenter each time it is called, throwing on a null
 * fragment.
 */
package com.app.shanghai.metro.ui.shopping;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingFragment_MembersInjector implements MembersInjector<ShoppingFragment> {
  private final Provider<ShoppingPresenter> mPresenterProvider;

  public ShoppingFragment_MembersInjector(Provider<ShoppingPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShoppingFragment> create(
      Provider<ShoppingPresenter> mPresenterProvider) {  
    return new ShoppingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ShoppingFragment instance, Provider<ShoppingPresenter> mPresenterProvider) {
    // Unlike injectMembers, this static variant does no null check on the fragment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
