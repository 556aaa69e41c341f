/*
 * Binds the five view fields of a BusTimeActivity to the views with matching ids under a source
 * view, and clears them again on unbind. The constructor runs the lookups once and keeps the
 * target so that unbind can null the same fields.
 */
package com.app.shanghai.metro.ui.bustime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.R;
import com.app.shanghai.library.refresh.PullToRefreshLayout;

public class BusTimeActivity_ViewBinding<T extends BusTimeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusTimeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all five views.
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'mTvHeadName'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: after target is cleared, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeadName = null;
    target.mImageLogo = null;
    target.mLlTop = null;
    target.mPullToRefresh = null;
    target.mRecyclerView = null;

    // Dropping the target reference releases the activity from this binding.
    this.target = null;
  }
}
