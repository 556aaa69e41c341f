/*
 * ButterKnife binding for OpenRidingActivity. The constructor looks up the five bound views by id
 * under the given root and wires the tv_sel_pay click to onViewClicked. unbind clears all of these
 * references and the listener again.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class OpenRidingActivity_ViewBinding<T extends OpenRidingActivity> implements Unbinder {
    protected T target;

    private View onViewClickedView;

    @UiThread
    public OpenRidingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing from
        // the layout or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mContentLayout'", FrameLayout.class);
        target.mAbstractLayout = Utils.findRequiredViewAsType(source, R.id.lay_abstract, "field 'mAbstractLayout'", FrameLayout.class);
        target.recyCertyType = Utils.findRequiredViewAsType(source, R.id.recy_cety_type, "field 'recyCertyType'", RecyclerView.class);
        target.layCeritType = Utils.findRequiredViewAsType(source, R.id.lay_ceritType, "field 'layCeritType'", LinearLayout.class);
        View view;
        // The view is kept so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.tv_sel_pay, "method 'onViewClicked'");
        onViewClickedView = view;
        // The debouncing listener collapses rapid repeated taps into one onViewClicked call, so a
        // double tap does not start two user info requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mContentLayout = null;
        target.mAbstractLayout = null;
        target.recyCertyType = null;
        target.layCeritType = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        onViewClickedView.setOnClickListener(null);
        onViewClickedView = null;

        this.target = null;
    }
}
