/*
 * Builds LineDetailsPresenter instances for Dagger. Each get() call pulls a DataService from its
 * provider, passes it to the constructor, and then hands the new object to the members injector,
 * which fills its injected fields before the object is returned.
 */
package com.app.shanghai.metro.ui.linedetails;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LineDetailsPresenter_Factory
    implements Factory<LineDetailsPresenter> {
  private final MembersInjector<LineDetailsPresenter> lineDetailsPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public LineDetailsPresenter_Factory(
      MembersInjector<LineDetailsPresenter> lineDetailsPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as it is.
    assert lineDetailsPresenterMembersInjector != null;
    this.lineDetailsPresenterMembersInjector = lineDetailsPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  /**
   * Creates a fresh presenter on every call and does not cache one.
   */
  @Override
  public LineDetailsPresenter get() {
    return
        MembersInjectors.injectMembers(
            lineDetailsPresenterMembersInjector,
            new LineDetailsPresenter(dataServiceProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with these two arguments.
   */
  public static Factory<LineDetailsPresenter> create(
      MembersInjector<LineDetailsPresenter> lineDetailsPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return
        new LineDetailsPresenter_Factory(lineDetailsPresenterMembersInjector, dataServiceProvider);
  }
}
