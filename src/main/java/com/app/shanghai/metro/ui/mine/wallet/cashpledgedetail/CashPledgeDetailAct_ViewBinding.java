/*
 * Butter Knife binding that looks up the activity's three text views in the source view when it is
 * constructed and clears them on unbind. It keeps the target until unbind, and a second unbind
 * throws instead of repeating.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class CashPledgeDetailAct_ViewBinding<T extends CashPledgeDetailAct> implements Unbinder {
  protected T target;

  @UiThread
  public CashPledgeDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name is used in that error message.
    target.mTvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'mTvCashMoney'", TextView.class);
    target.mTvCasePledgeInfo = Utils.findRequiredViewAsType(source, R.id.tv_case_pledge_info, "field 'mTvCasePledgeInfo'", TextView.class);
    target.mTvReturnCase = Utils.findRequiredViewAsType(source, R.id.tv_return_case, "field 'mTvReturnCase'", TextView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCashMoney = null;
    target.mTvCasePledgeInfo = null;
    target.mTvReturnCase = null;

    this.target = null;
  }
}
