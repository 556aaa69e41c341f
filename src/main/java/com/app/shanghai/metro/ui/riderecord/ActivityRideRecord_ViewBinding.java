/*
 * Binds the ride record activity's RecyclerView from the inflated layout and clears it again in
 * unbind.
 */
package com.app.shanghai.metro.ui.riderecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ActivityRideRecord_ViewBinding<T extends ActivityRideRecord> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityRideRecord_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at construction with the quoted description if the layout has no view with this id, or
    // if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
