/*
 * Connects the activity's ButterKnife fields to views in a layout and clears them again. The
 * constructor looks up nine views by id in source and stores each one in the matching field on
 * target. Header and footer views are not included, because the activity finds those by hand.
 * unbind sets every one of these fields back to null and then drops the target, so it works only
 * once per binding.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class CollectionLineDetailActivity_ViewBinding<T extends CollectionLineDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CollectionLineDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType raises an error that names the field if the id is missing from
        // the layout or the view has a different type. A layout change therefore fails at bind
        // time, not later with a null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.mTvGettingOffRemind = Utils.findRequiredViewAsType(source, R.id.tv_getting_off_remind, "field 'mTvGettingOffRemind'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvRouteCost = Utils.findRequiredViewAsType(source, R.id.tv_route_cost, "field 'tvRouteCost'", TextView.class);
        target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
        target.tvStepNum = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tvStepNum'", TextView.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.mTopLayout, "field 'mTopLayout'", LinearLayout.class);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @CallSuper
    @Override
    public void unbind() {

        T target = this.target;
        // A second unbind finds the target already null and throws, because the last step below
        // clears it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerView = null;
        target.tvStartTime = null;
        target.tvName = null;
        target.mTvGettingOffRemind = null;
        target.tvTime = null;
        target.tvRouteCost = null;
        target.tvImage = null;
        target.tvStepNum = null;
        target.mTopLayout = null;

        // Clearing the target last means the check above catches any repeated call.
        this.target = null;
    }
}
