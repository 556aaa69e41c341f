/*
 * Fills CollectionActivity's mPresenter field from a Dagger Provider, calling get() again on every
 * injection.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<CollectionPresenter> mPresenterProvider;

  public CollectionActivity_MembersInjector(Provider<CollectionPresenter> mPresenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails later on get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<CollectionPresenter> mPresenterProvider) {
    return new CollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(CollectionActivity instance,
      Provider<CollectionPresenter> mPresenterProvider) {
    // The static variant has no null check on the instance.
    instance.mPresenter = mPresenterProvider.get();
  }
}
