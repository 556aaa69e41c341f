/*
 * Binds the deposit payment screen's views from a root view into fields of the target activity and
 * connects the submit button to the target's onViewClicked handler. unbind reverses all of it by
 * clearing those fields and the button's listener. The constructor does the binding, and unbind
 * may run only once after it: the first call clears target, so a second call throws. The submit
 * view is also kept in this object so its listener can still be removed after the target's field
 * is nulled.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class CashPledgePayAct_ViewBinding<T extends CashPledgePayAct> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.mTvSubmit so unbind can detach the click listener even after that
   * field has been cleared.
   */
  private View mTvSubmitView;

  @UiThread
  public CashPledgePayAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup finds the id under source and casts it to the given type, failing at
    // bind time if the layout lacks the id; the quoted text names the field in that error.
    target.mTvRechargeValue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_value, "field 'mTvRechargeValue'", TextView.class);
    target.mTvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips, "field 'mTvRechargeTips'", TextView.class);
    // The submit view is looked up once, then cast for the field, so the stored field and the view
    // that gets the listener are the same object.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mTvSubmitView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap on submit does not
    // start two onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPledgeLayout = Utils.findRequiredViewAsType(source, R.id.fl_pledge_layout, "field 'mPledgeLayout'", FrameLayout.class);
    target.mTravelTypeLayout = Utils.findRequiredViewAsType(source, R.id.fl_travel_type_layout, "field 'mTravelTypeLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.tvPreferentialTop = Utils.findRequiredViewAsType(source, R.id.tv_preferential_top, "field 'tvPreferentialTop'", TextView.class);
    target.flPreferentialTop = Utils.findRequiredViewAsType(source, R.id.fl_preferential_top, "field 'flPreferentialTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and failing here stops a second call from reaching
    // the already cleared mTvSubmitView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRechargeValue = null;
    target.mTvRechargeTips = null;
    target.mTvSubmit = null;
    target.mPledgeLayout = null;
    target.mTravelTypeLayout = null;
    target.mRecyclerView = null;
    target.tvPreferential = null;
    target.tvPreferentialTop = null;
    target.flPreferentialTop = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the activity reachable.
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;

    this.target = null;
  }
}
