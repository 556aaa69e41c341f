/*
 * ButterKnife binding for the wallet detail activity. The constructor looks up five views by id in
 * the given root view and stores each one in the matching activity field, and unbind sets those
 * fields and the stored target back to null. findRequiredViewAsType throws an exception naming the
 * field when a view is missing or has another type, so the layout must contain all five ids.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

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
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class MyWalletDetailAct_ViewBinding<T extends MyWalletDetailAct> implements Unbinder {
  protected T target;

  @UiThread
  public MyWalletDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mImageLogo'", ImageView.class);
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'mTvHeadName'", TextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target on the first unbind makes a second unbind throw here rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageLogo = null;
    target.mTvHeadName = null;
    target.mLlTop = null;
    target.mRecyclerView = null;
    target.mPullToRefresh = null;

    this.target = null;
  }
}
