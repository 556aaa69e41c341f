/*
 * Dagger factory that builds a ChoiceStationPresenter. get() takes a DataService from its provider
 * and passes it to the constructor. It then runs the members injector on the new presenter before
 * returning it. create() only wraps the two dependencies in a new factory.
 */
package com.app.shanghai.metro.ui.choicestation;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChoiceStationPresenter_Factory implements Factory<ChoiceStationPresenter> {
  private final MembersInjector<ChoiceStationPresenter> choiceStationPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public ChoiceStationPresenter_Factory(
      MembersInjector<ChoiceStationPresenter> choiceStationPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These checks apply only when Java assertions are enabled; without them the arguments are
    // stored unchecked.
    assert choiceStationPresenterMembersInjector != null;
    this.choiceStationPresenterMembersInjector = choiceStationPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public ChoiceStationPresenter get() {
    return MembersInjectors.injectMembers(
        choiceStationPresenterMembersInjector, new ChoiceStationPresenter(dataServiceProvider.get()));
  }

  public static Factory<ChoiceStationPresenter> create(
      MembersInjector<ChoiceStationPresenter> choiceStationPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new ChoiceStationPresenter_Factory(
        choiceStationPresenterMembersInjector, dataServiceProvider);
  }
}
