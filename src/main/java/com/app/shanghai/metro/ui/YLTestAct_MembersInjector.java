/*
 * Dagger members injector for YLTestAct. It holds a provider for PayTypePresenter, and
 * injectMembers sets the activity's mPresenter field from the provider's get(). The static
 * injectMPresenter does the same without the null check.
 */
package com.app.shanghai.metro.ui;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.ui.ticket.open.PayTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YLTestAct_MembersInjector implements MembersInjector<YLTestAct> {
  private final Provider<PayTypePresenter> mPresenterProvider;

  public YLTestAct_MembersInjector(Provider<PayTypePresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static MembersInjector<YLTestAct> create(Provider<PayTypePresenter> mPresenterProvider) {  
      return new YLTestAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YLTestAct instance) {  
    // A null activity fails at once with a clear NullPointerException instead of at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(YLTestAct instance, Provider<PayTypePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
