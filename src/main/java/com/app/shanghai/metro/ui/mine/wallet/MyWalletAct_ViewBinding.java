/*
 * Connects MyWalletAct's view fields and its one click handler to the views of an inflated layout.
 * The constructor finds each required view by id, casts it into the matching field on the target,
 * and attaches a click listener that forwards to onViewClicked with the clicked view, so that
 * handler must tell the seven clickable views apart by id. Clickable views are kept in private
 * fields because unbind needs them to detach the listeners. unbind may run once; after it, every
 * field it set is null again.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class MyWalletAct_ViewBinding<T extends MyWalletAct> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the other six view fields below follow the same
   * pattern.
   */
  private View viewSequenceWay;

  private View viewCouponCount;

  private View viewCashPledge;

  private View viewRefresh;

  private View viewClick1;

  private View viewClick2;

  private View viewClick3;

  @UiThread
  public MyWalletAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife puts the description string into the error it raises when the id is absent, so
    // a layout without this view fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.tv_sequence_way, "field 'mTvSequenceWay' and method 'onViewClicked'");
    target.mTvSequenceWay = Utils.castView(view, R.id.tv_sequence_way, "field 'mTvSequenceWay'", TextView.class);
    viewSequenceWay = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_count, "field 'mTvCouponCount' and method 'onViewClicked'");
    target.mTvCouponCount = Utils.castView(view, R.id.tv_coupon_count, "field 'mTvCouponCount'", TextView.class);
    viewCouponCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind needs no saved reference for it.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_pledge, "field 'mTvCashPledge' and method 'onViewClicked'");
    target.mTvCashPledge = Utils.castView(view, R.id.tv_cash_pledge, "field 'mTvCashPledge'", TextView.class);
    viewCashPledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgCashPledge = Utils.findRequiredViewAsType(source, R.id.img_cash_pledge, "field 'mImgCashPledge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onViewClicked'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.tvOpenName = Utils.findRequiredViewAsType(source, R.id.tv_open_name, "field 'tvOpenName'", TextView.class);
    target.framBack = Utils.findRequiredViewAsType(source, R.id.fram_back, "field 'framBack'", FrameLayout.class);
    // These three buttons get no field on the activity; they exist here only as click sources
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_balance1, "method 'onViewClicked'");
    viewClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_balance2, "method 'onViewClicked'");
    viewClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_balance3, "method 'onViewClicked'");
    viewClick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing fields and listeners drops the links between the views and the activity in both
   * directions.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSequenceWay = null;
    target.mTvCouponCount = null;
    target.mTvBalance = null;
    target.mTvCashPledge = null;
    target.mImgCashPledge = null;
    target.mTvRefresh = null;
    target.mErrorLayout = null;
    target.tvOpenName = null;
    target.framBack = null;

    viewSequenceWay.setOnClickListener(null);
    viewSequenceWay = null;
    viewCouponCount.setOnClickListener(null);
    viewCouponCount = null;
    viewCashPledge.setOnClickListener(null);
    viewCashPledge = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewClick1.setOnClickListener(null);
    viewClick1 = null;
    viewClick2.setOnClickListener(null);
    viewClick2 = null;
    viewClick3.setOnClickListener(null);
    viewClick3 = null;

    // Cleared last so the null check above catches a repeated call.
    this.target = null;
  }
}
