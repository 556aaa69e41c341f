/*
 * Binds the activity's RecyclerView and PullToRefreshLayout fields to the views with matching ids
 * inside the given source view. unbind sets both fields and the stored target to null, so a second
 * unbind throws.
 */
package com.app.shanghai.metro.ui.goout.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class HistoryTripActivity_ViewBinding<T extends HistoryTripActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryTripActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.mPullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mPullToRefresh = null;

    this.target = null;
  }
}
