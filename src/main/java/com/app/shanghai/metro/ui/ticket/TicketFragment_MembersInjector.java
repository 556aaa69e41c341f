/*
 * Fills TicketFragment's mPresenter field from a Provider of RidingPresenter. injectMembers
 * rejects a null fragment with a NullPointerException, while the static injectMPresenter sets the
 * field with no null check. Each call asks the provider again, so whether fragments share one
 * presenter depends on that provider.
 */
package com.app.shanghai.metro.ui.ticket;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFragment_MembersInjector implements MembersInjector<TicketFragment> {
  private final Provider<RidingPresenter> mPresenterProvider;

  public TicketFragment_MembersInjector(Provider<RidingPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<TicketFragment> create(
      Provider<RidingPresenter> mPresenterProvider) {
    return new TicketFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TicketFragment instance, Provider<RidingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
