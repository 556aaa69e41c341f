/*
 * ButterKnife binding that looks up the activity's five annotated views in a root view and assigns
 * them to its fields. `unbind` later clears those fields. The constructor has to run before the
 * activity uses the views, and `unbind` can succeed only once per binding.
 */
package com.app.shanghai.metro.ui.toilet;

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

public class ToiletInfoActivity_ViewBinding<T extends ToiletInfoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ToiletInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the ID is missing from `source` or the view has a
        // different type. The quoted field description is used in that error message.
        target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'mTvHeadName'", TextView.class);
        target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_toilet_info, "field 'mRecyclerView'", RecyclerView.class);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second `unbind` call lands here, because the first call cleared `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvHeadName = null;
        target.mImageLogo = null;
        target.mLlTop = null;
        target.mPullToRefresh = null;
        target.mRecyclerView = null;

        // Clearing `target` is what marks the binding as spent.
        this.target = null;
    }
}
