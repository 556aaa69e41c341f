/*
 * Butter Knife binding for the activity. The constructor finds each annotated view inside source
 * and assigns it to the matching field, and unbind sets those fields back to null. The activity's
 * view fields stay null until this constructor has run, and unbind can succeed only once.
 */
package com.app.shanghai.metro.ui.enterpassage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class EnterPassageInfoAct_ViewBinding<T extends EnterPassageInfoAct> implements Unbinder {
  protected T target;

  @UiThread
  public EnterPassageInfoAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTvLeftTitle = null;
    target.mImageLogo = null;
    target.mLlTop = null;
    target.mPullToRefresh = null;
    target.mTvHeadName = null;

    // Dropping the target marks this binding as spent.
    this.target = null;
  }
}
