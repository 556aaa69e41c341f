/*
 * Fills OpenRidingActivity's injected presenter field from a Provider, either through
 * injectMembers on an instance or through the static injectMPresenter helper.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenRidingActivity_MembersInjector implements MembersInjector<OpenRidingActivity> {
  private final Provider<OpenRidingPresenter> mPresenterProvider;

  public OpenRidingActivity_MembersInjector(Provider<OpenRidingPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<OpenRidingActivity> create(Provider<OpenRidingPresenter> mPresenterProvider) {  
    return new OpenRidingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenRidingActivity instance) {  
    // A null target is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether the same presenter comes back depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the explicit null check on the instance.
   */
  public static void injectMPresenter(OpenRidingActivity instance, Provider<OpenRidingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
