/*
 * Puts a RecommendRouteDetailPresenter from the given Provider into
 * RecommendRouteDetailAct.mPresenter. A new value is fetched from the Provider on each call.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendRouteDetailAct_MembersInjector implements
    MembersInjector<RecommendRouteDetailAct> {
  private final Provider<RecommendRouteDetailPresenter> mPresenterProvider;

  public RecommendRouteDetailAct_MembersInjector(
      Provider<RecommendRouteDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<RecommendRouteDetailAct> create(
      Provider<RecommendRouteDetailPresenter> mPresenterProvider) {
    return new RecommendRouteDetailAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendRouteDetailAct instance) {
    if (instance == null) {
      // A null activity is rejected up front instead of failing on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same field write as injectMembers without the null check, for callers that hold their
   * own Provider.
   */
  public static void injectMPresenter(
      RecommendRouteDetailAct instance,
      Provider<RecommendRouteDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
