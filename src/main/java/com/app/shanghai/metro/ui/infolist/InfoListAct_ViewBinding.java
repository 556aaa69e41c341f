/*
 * Links the three widget fields of an InfoListAct to views found by ID in a source view. The
 * constructor looks up each required view and casts it to the field's type. unbind clears those
 * fields and the target reference, and it may be called only once.
 */
package com.app.shanghai.metro.ui.infolist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.SlidingTabStrip;

/**
 * 最新资讯
 */

public class InfoListAct_ViewBinding<T extends InfoListAct> implements Unbinder {
    protected T target;

    @UiThread
    public InfoListAct_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the stated type. The quoted field
        // name is used in the failure message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabStrip.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.mPullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws, so bindings cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.mRecyclerView = null;
        target.mPullToRefresh = null;

        // Dropping the target makes this binding unusable from here on and releases its reference
        // to the activity.
        this.target = null;
    }
}
