/*
 * Connects StationLevelDiagramAct's view fields to the views in an inflated layout and clears them
 * again. The constructor looks up each of the five ids under source and casts it to the field's
 * type. unbind sets the same fields to null and forgets the target, so it may run only once per
 * binding.
 */
package com.app.shanghai.metro.ui.stationleveldiagram;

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

public class StationLevelDiagramAct_ViewBinding<T extends StationLevelDiagramAct> implements Unbinder {
  protected T target;

  @UiThread
  public StationLevelDiagramAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing or its view
    // has another type, so a layout lacking any of these ids fails at bind time.
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'mTvHeadName'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // 从不执行，仅保留对 ClassVerifier 的引用
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeadName = null;
    target.mImageLogo = null;
    target.mLlTop = null;
    target.mPullToRefresh = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
