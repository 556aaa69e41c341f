/*
 * Connects the activity's three bound view fields to views found under the given root, and clears
 * them again on unbind.
 */
package com.app.shanghai.metro.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class H5ActivitiesActivity_ViewBinding<T extends H5ActivitiesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public H5ActivitiesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.fl_webview_content, "field 'mContentLayout'", FrameLayout.class);
    target.mTvLeft2Title = Utils.findRequiredViewAsType(source, R.id.tv_title_left_2, "field 'mTvLeft2Title'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_Right_Title, "field 'mTvRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentLayout = null;
    target.mTvLeft2Title = null;
    target.mTvRightTitle = null;

    this.target = null;
  }
}
