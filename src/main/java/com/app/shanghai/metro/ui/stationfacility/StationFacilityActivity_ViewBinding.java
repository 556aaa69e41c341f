/*
 * Connects the activity's annotated view fields to views found under a source view, and clears
 * them again. The constructor looks up each id and casts the view to the field's declared type; it
 * fails if a required view is missing or has another type. unbind sets all five fields and the
 * stored target to null, so the views can be released, and it can succeed only once.
 */
package com.app.shanghai.metro.ui.stationfacility;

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

public class StationFacilityActivity_ViewBinding<T extends StationFacilityActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread, after the activity's content view exists, because every lookup
   * searches the source view's hierarchy.
   */
  @UiThread
  public StationFacilityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'mTvHeadName'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      if(Boolean.FALSE)Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeadName = null;
    target.mImageLogo = null;
    target.mLlTop = null;
    target.mPullToRefresh = null;
    target.mRecyclerView = null;

    // Clearing target also drops this binding's reference to the activity.
    this.target = null;
  }
}
