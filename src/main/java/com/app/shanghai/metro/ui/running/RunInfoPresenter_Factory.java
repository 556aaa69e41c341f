/*
 * Creates RunInfoPresenter instances by calling its constructor with a DataService from the
 * provider, then running the members injector on the new object. Each get() call builds a fresh
 * presenter.
 */
package com.app.shanghai.metro.ui.running;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunInfoPresenter_Factory implements Factory<RunInfoPresenter> {
  private final MembersInjector<RunInfoPresenter> runInfoPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public RunInfoPresenter_Factory(
      MembersInjector<RunInfoPresenter> runInfoPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // Enforced only when JVM assertions are enabled.
    assert runInfoPresenterMembersInjector != null;
    this.runInfoPresenterMembersInjector = runInfoPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public RunInfoPresenter get() {
    // The constructor runs first so that members injection acts on a fully constructed presenter.
    return MembersInjectors.injectMembers(
        runInfoPresenterMembersInjector, new RunInfoPresenter(dataServiceProvider.get()));
  }

  public static Factory<RunInfoPresenter> create(
      MembersInjector<RunInfoPresenter> runInfoPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new RunInfoPresenter_Factory(runInfoPresenterMembersInjector, dataServiceProvider);
  }
}
