/*
 * Binds the content_layout view of the inflated layout to the activity's mContentLayout field, and
 * clears that field again on unbind. A view with that id must exist and be a FrameLayout, or
 * findRequiredViewAsType throws. After unbind the binding drops its target, so a second unbind
 * throws IllegalStateException.
 */
package com.app.shanghai.metro.ui.h5page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class H5PageActivity_ViewBinding<T extends H5PageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public H5PageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentLayout = null;

    this.target = null;
  }
}
