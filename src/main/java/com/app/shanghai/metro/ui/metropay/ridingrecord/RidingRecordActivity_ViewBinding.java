/*
 * Connects the ride-record layout's recycler view, pull-to-refresh container and right-hand text
 * view to the activity's @BindView fields. unbind clears them again. No listeners are attached
 * here, so unbind only nulls the three fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.app.shanghai.metro.ui.metropay.ridingrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class RidingRecordActivity_ViewBinding<T extends RidingRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RidingRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in the message, if the id is absent or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.mPullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks an earlier unbind, so repeating it fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mPullToRefresh = null;
    target.tvRight = null;

    this.target = null;
  }
}
