/*
 * Dagger factory that builds a RecommendRouteDetailPresenter on each get call. It takes a
 * DataService from the provider, constructs the presenter with it, then runs the members injector
 * over the new instance before returning it. Each call makes a new presenter, so any reuse per
 * activity depends on whatever holds this factory.
 */
package com.app.shanghai.metro.ui.recommendroute;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendRouteDetailPresenter_Factory
    implements Factory<RecommendRouteDetailPresenter> {
  private final MembersInjector<RecommendRouteDetailPresenter>
      recommendRouteDetailPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public RecommendRouteDetailPresenter_Factory(
      MembersInjector<RecommendRouteDetailPresenter> recommendRouteDetailPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; with them off, a null
    // argument shows up later, when get is called.
    assert recommendRouteDetailPresenterMembersInjector != null;
    this.recommendRouteDetailPresenterMembersInjector =
        recommendRouteDetailPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public RecommendRouteDetailPresenter get() {
    return MembersInjectors.injectMembers(
        recommendRouteDetailPresenterMembersInjector,
        new RecommendRouteDetailPresenter(dataServiceProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as the
   * Factory interface.
   */
  public static Factory<RecommendRouteDetailPresenter> create(
      MembersInjector<RecommendRouteDetailPresenter> recommendRouteDetailPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new RecommendRouteDetailPresenter_Factory(
        recommendRouteDetailPresenterMembersInjector, dataServiceProvider);
  }
}
