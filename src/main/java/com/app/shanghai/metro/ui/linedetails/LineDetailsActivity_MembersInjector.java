/*
 * Dagger members injector for LineDetailsActivity that sets its mPresenter field from a provider.
 * injectMembers does this for a whole instance, and the static injectMPresenter does the same
 * assignment with a provider the caller supplies.
 */
package com.app.shanghai.metro.ui.linedetails;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineDetailsActivity_MembersInjector implements MembersInjector<LineDetailsActivity> {
  private final Provider<LineDetailsPresenter> mPresenterProvider;

  public LineDetailsActivity_MembersInjector(Provider<LineDetailsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<LineDetailsActivity> create(Provider<LineDetailsPresenter> mPresenterProvider) {
    return new LineDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LineDetailsActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(LineDetailsActivity instance, Provider<LineDetailsPresenter> mPresenterProvider) {
    // Unlike injectMembers, this static form does not check instance for null.
    instance.mPresenter = mPresenterProvider.get();
  }
}
