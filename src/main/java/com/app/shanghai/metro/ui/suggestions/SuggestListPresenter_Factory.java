/*
 * Dagger factory that builds a SuggestListPresenter on each get call. It takes a DataService from
 * its provider, passes it to the constructor, then runs the members injector over the new
 * presenter before returning it.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuggestListPresenter_Factory implements Factory<SuggestListPresenter> {
  private final MembersInjector<SuggestListPresenter> suggestListPresenterMembersInjector;

  private final Provider<DataService> dataServiceProvider;

  public SuggestListPresenter_Factory(
      MembersInjector<SuggestListPresenter> suggestListPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    // These asserts only run with assertions enabled, so without them null arguments are stored as
    // given.
    assert suggestListPresenterMembersInjector != null;
    this.suggestListPresenterMembersInjector = suggestListPresenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    // 从不执行，仅保留对 ClassVerifier 的引用
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public SuggestListPresenter get() {
    // A new presenter is constructed on every call; whether DataService instances are shared
    // depends on the provider passed in.
    return MembersInjectors.injectMembers(
        suggestListPresenterMembersInjector, new SuggestListPresenter(dataServiceProvider.get()));
  }

  public static Factory<SuggestListPresenter> create(
      MembersInjector<SuggestListPresenter> suggestListPresenterMembersInjector,
      Provider<DataService> dataServiceProvider) {
    return new SuggestListPresenter_Factory(suggestListPresenterMembersInjector, dataServiceProvider);
  }
}
