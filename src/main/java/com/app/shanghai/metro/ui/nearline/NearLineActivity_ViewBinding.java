/*
 * Binds the activity's RecyclerView field from the inflated layout on construction, and clears it
 * again on unbind.
 */
package com.app.shanghai.metro.ui.nearline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class NearLineActivity_ViewBinding<T extends NearLineActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NearLineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
