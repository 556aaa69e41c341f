/*
 * Assigns PaySuccessAct's four view fields from the inflated layout and clears them again in
 * unbind. No listeners are set here, since the activity attaches its own in initView, so unbind
 * only nulls fields and the target.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class PaySuccessAct_ViewBinding<T extends PaySuccessAct> implements Unbinder {
  protected T target;

  @UiThread
  public PaySuccessAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view is not of
    // the given class.
    target.mImgPayStatus = Utils.findRequiredViewAsType(source, R.id.img_pay_status, "field 'mImgPayStatus'", ImageView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvGotToRide = Utils.findRequiredViewAsType(source, R.id.tv_got_to_ride, "field 'mTvGotToRide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgPayStatus = null;
    target.mTvPayStatus = null;
    target.mTvPayMoney = null;
    target.mTvGotToRide = null;

    this.target = null;
  }
}
