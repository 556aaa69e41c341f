/*
 * Builds RunningDetailPresenter instances for dependency injection. Each get call creates a new
 * presenter from a freshly provided DataService and then runs the members injector on it. The
 * static create method takes the same two arguments as the constructor and returns a new factory.
 */
package com.app.shanghai.metro.ui.rundetails;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunningDetailPresenter_Factory implements Factory<RunningDetailPresenter> {
  private final MembersInjector<RunningDetailPresenter> runningDetailPresenterMembersInjector;
  private final Provider<DataService> dataServiceProvider;

  public RunningDetailPresenter_Factory(
      MembersInjector<RunningDetailPresenter> runningDetailPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These assertions check only when the JVM runs with assertions enabled; otherwise a null is
    // stored and fails on the first get.
    assert runningDetailPresenterMembersInjector != null;
    this.runningDetailPresenterMembersInjector = runningDetailPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public RunningDetailPresenter get() {
    // Constructor injection happens first, then member injection through injectMembers, so each
    // call returns a separate presenter.
    return MembersInjectors.injectMembers(
        runningDetailPresenterMembersInjector, new RunningDetailPresenter(dataServiceProvider.get()));
  }

  public static Factory<RunningDetailPresenter> create(
      MembersInjector<RunningDetailPresenter> runningDetailPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new RunningDetailPresenter_Factory(
        runningDetailPresenterMembersInjector, dataServiceProvider);
  }
}
