/*
 * Dagger factory for RecommendRoutePresenter, built the same way as the detail presenter's
 * factory. On every call, get constructs a new presenter with a DataService taken from the
 * provider, applies the members injector to it and returns the injected instance.
 */
package com.app.shanghai.metro.ui.recommendroute;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendRoutePresenter_Factory implements Factory<RecommendRoutePresenter> {
  private final MembersInjector<RecommendRoutePresenter> recommendRoutePresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public RecommendRoutePresenter_Factory(
      MembersInjector<RecommendRoutePresenter> recommendRoutePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These null checks depend on JVM assertions being enabled; with them off, a null is found
    // only when get runs.
    assert recommendRoutePresenterMembersInjector != null;
    this.recommendRoutePresenterMembersInjector = recommendRoutePresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public RecommendRoutePresenter get() {
    // Construction comes first and member injection second, so injected members are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        recommendRoutePresenterMembersInjector,
        new RecommendRoutePresenter(dataServiceProvider.get()));
  }

  /**
   * Static creator that returns the same object the constructor would, typed as Factory.
   */
  public static Factory<RecommendRoutePresenter> create(
      MembersInjector<RecommendRoutePresenter> recommendRoutePresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new RecommendRoutePresenter_Factory(
        recommendRoutePresenterMembersInjector, dataServiceProvider);
  }
}
