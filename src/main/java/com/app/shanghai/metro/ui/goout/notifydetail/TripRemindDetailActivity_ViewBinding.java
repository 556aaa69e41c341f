/*
 * Binds the activity's annotated fields to views found in a source view and wires both reminder
 * buttons to its onClick. The constructor fills every field or fails, and keeps the two clickable
 * views so unbind can detach their listeners. unbind then clears all of it and can be called only
 * once. Header and footer views are not bound here, since initView finds them itself.
 */
package com.app.shanghai.metro.ui.goout.notifydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class TripRemindDetailActivity_ViewBinding<T extends TripRemindDetailActivity> implements Unbinder {
  protected T target;

  private View view604963116;

  private View view604963117;

  @UiThread
  public TripRemindDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup by id fails with an exception naming the field if the view is missing or of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvGoTime = Utils.findRequiredViewAsType(source, R.id.tv_go_time, "field 'tvGoTime'", TextView.class);
    target.mTvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'mTvLineName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_change_remind_time, "field 'mTvChangeRemindTime' and method 'onClick'");
    target.mTvChangeRemindTime = Utils.castView(view, R.id.tv_change_remind_time, "field 'mTvChangeRemindTime'", TextView.class);
    view604963116 = view;
    // Both buttons share onClick, which tells them apart by view id; the debouncing listener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_remind, "field 'mTvCancelRemind' and method 'onClick'");
    target.mTvCancelRemind = Utils.castView(view, R.id.tv_cancel_remind, "field 'mTvCancelRemind'", TextView.class);
    view604963117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvStartTime = null;
    target.tvGoTime = null;
    target.mTvLineName = null;
    target.mTvChangeRemindTime = null;
    target.mTvCancelRemind = null;
    target.mLayBottom = null;

    // Listeners are removed so the views no longer hold the activity.
    view604963116.setOnClickListener(null);
    view604963116 = null;
    view604963117.setOnClickListener(null);
    view604963117 = null;

    this.target = null;
  }
}
