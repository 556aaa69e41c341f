/*
 * Puts a HistoryTripPresenter into HistoryTripActivity's mPresenter field, taking it from the
 * provider given at construction. injectMembers rejects a null activity, and each injection asks
 * the provider again, so whether activities share a presenter depends on that provider.
 */
package com.app.shanghai.metro.ui.goout.history;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryTripActivity_MembersInjector implements MembersInjector<HistoryTripActivity> {
  private final Provider<HistoryTripPresenter> mPresenterProvider;

  public HistoryTripActivity_MembersInjector(Provider<HistoryTripPresenter> mPresenterProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<HistoryTripActivity> create(Provider<HistoryTripPresenter> mPresenterProvider) {
    return new HistoryTripActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryTripActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on the activity.
   */
  public static void injectMPresenter(HistoryTripActivity instance, Provider<HistoryTripPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
