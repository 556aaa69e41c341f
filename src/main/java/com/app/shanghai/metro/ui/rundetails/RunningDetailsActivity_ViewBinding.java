/*
 * Binds the running details activity's header text, list and pull-to-refresh layout from the
 * inflated view tree, and unbind sets those three fields back to null. unbind throws if it is
 * called a second time, because by then target is already null.
 */
package com.app.shanghai.metro.ui.rundetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class RunningDetailsActivity_ViewBinding<T extends RunningDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RunningDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at construction with its quoted description if the id is missing or the
    // view has a different type, so all three ids must stay in the layout.
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'mTvHeadName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeadName = null;
    target.mRecyclerView = null;
    target.mPullToRefresh = null;

    // Setting target to null last marks the binding as cleared for the check at the start of
    // unbind.
    this.target = null;
  }
}
