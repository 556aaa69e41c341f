/*
 * Binds the views of a PayTypeFragment layout to the fragment's fields with ButterKnife and wires
 * two views to its onViewClicked handler. The constructor looks up each id in the source view,
 * casts it and stores it on the target. unbind later nulls those fields and removes the listeners.
 * The constructor needs the inflated layout, and unbind may run only once per binding.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class PayTypeFragment_ViewBinding<T extends PayTypeFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the submit listener; it is the same view that is stored in
   * target.mTvSubmit.
   */
  private View mSubmitView;

  private View mClickableView;

  @UiThread
  public PayTypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout change fails here rather than with a later null.
    target.mPayTypeLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_layout, "field 'mPayTypeLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvRechargeValue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_value, "field 'mTvRechargeValue'", TextView.class);
    target.mTvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips, "field 'mTvRechargeTips'", TextView.class);
    // Lookup and cast are split so the raw view can also be kept for listener removal in unbind.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mSubmitView = view;
    // Both tv_submit and btn_back call the same onViewClicked, so the fragment tells them apart
    // by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing base class passes a click to doClick only when no other click has just been
      // handled, so a fast double tap on submit reaches onViewClicked once.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mPledgeLayout is bound to fl_step_fragment; the layout must provide that id whatever the
    // field is called.
    target.mPledgeLayout = Utils.findRequiredViewAsType(source, R.id.fl_step_fragment, "field 'mPledgeLayout'", FrameLayout.class);
    target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'mSuccessLayout'", LinearLayout.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.tvPreferentialTop = Utils.findRequiredViewAsType(source, R.id.tv_preferential_top, "field 'tvPreferentialTop'", TextView.class);
    target.flPreferentialTop = Utils.findRequiredViewAsType(source, R.id.fl_preferential_top, "field 'flPreferentialTop'", FrameLayout.class);
    // btn_back gets only a listener and no fragment field; mClickableView keeps a reference so
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    mClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPayTypeLayout = null;
    target.mRecyclerView = null;
    target.mTvRechargeValue = null;
    target.mTvRechargeTips = null;
    target.mTvSubmit = null;
    target.mPledgeLayout = null;
    target.mSuccessLayout = null;
    target.tvPayTitle = null;
    target.tvPreferential = null;
    target.tvPreferentialTop = null;
    target.flPreferentialTop = null;

    // Listeners are removed because each anonymous listener captures target and would keep the
    // fragment reachable from its views.
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mClickableView.setOnClickListener(null);
    mClickableView = null;

    this.target = null;
  }
}
