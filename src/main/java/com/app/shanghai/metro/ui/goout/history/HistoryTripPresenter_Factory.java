/*
 * Creates a HistoryTripPresenter from the DataService provider's value and then runs the members
 * injector on it before returning it. Each get call builds a new presenter. Any reuse within one
 * activity has to come from the component that holds this factory.
 */
package com.app.shanghai.metro.ui.goout.history;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryTripPresenter_Factory implements Factory<HistoryTripPresenter> {
  private final MembersInjector<HistoryTripPresenter> historyTripPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;  

  public HistoryTripPresenter_Factory(MembersInjector<HistoryTripPresenter> historyTripPresenterMembersInjector, Provider<DataService> dataServiceProvider) {  
    // Both asserts take effect only with Java assertions enabled.
    assert historyTripPresenterMembersInjector != null;
    this.historyTripPresenterMembersInjector = historyTripPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public HistoryTripPresenter get() {  
    // The constructor runs first, then member injection on the finished object, which
    // MembersInjectors.injectMembers returns.
    return MembersInjectors.injectMembers(historyTripPresenterMembersInjector, new HistoryTripPresenter(dataServiceProvider.get()));  }

  public static Factory<HistoryTripPresenter> create(MembersInjector<HistoryTripPresenter> historyTripPresenterMembersInjector, Provider<DataService> dataServiceProvider) {  
    return new HistoryTripPresenter_Factory(historyTripPresenterMembersInjector, dataServiceProvider);
  }
}
