/*
 * Looks up the pull-to-refresh layout, recycler and header text in the given view and assigns them
 * to the activity's fields, then nulls them again on unbind. The target reference is what marks
 * the binding as live.
 */
package com.app.shanghai.metro.ui.running;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class RunInfoActivity_ViewBinding<T extends RunInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RunInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'mTvHeadName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefresh = null;
    target.mRecyclerView = null;
    target.mTvHeadName = null;

    this.target = null;
  }
}
