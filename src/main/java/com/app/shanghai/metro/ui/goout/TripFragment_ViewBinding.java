/*
 * Connects TripFragment's title, toolbar, divider, list and pull-to-refresh fields to views inside
 * its layout; unbind sets all five fields back to null.
 */
package com.app.shanghai.metro.ui.goout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class TripFragment_ViewBinding<T extends TripFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: Utils.findRequiredView throws an exception naming the field if the id
   * is missing from source, so the layout must contain all five views.
   */
  @UiThread
  public TripFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.ll_fragment_title, "field 'mToolBar'", LinearLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.view_frag_line, "field 'mLine'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_trip_record, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.ptl_refresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mLine = null;
    target.mRecyclerView = null;
    target.mPullToRefresh = null;

    this.target = null;
  }
}
