/*
 * ButterKnife binding for ChoiceStationActivity2: the constructor finds each required view in
 * source by id, casts it and stores it in the activity's fields, then wires img_clear to
 * onViewClicked. unbind reverses this, nulling the fields and detaching the click listener.
 * Lookups throw if a view is missing or of another type, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class ChoiceStationActivity2_ViewBinding<T extends ChoiceStationActivity2>
        implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from img_clear.
     */
    private View view604963048;

    @UiThread
    public ChoiceStationActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method" + " 'onViewClicked'");
        target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
        view604963048 = view;
        // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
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
        target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_noResult, "field 'mTvNoResult'",
                TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'",
                EditText.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field " + "'mSearchLayout'",
                FrameLayout.class);
        target.mStationRecyclerView = Utils.findRequiredViewAsType(source, R.id.station_recyclerView,
                "field 'mStationRecyclerView'", RecyclerView.class);
        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView,
                "field 'mSearchRecyclerView'", RecyclerView.class);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mImgClear = null;
        target.mTvNoResult = null;
        target.mEtSearch = null;
        target.mSearchLayout = null;
        target.mStationRecyclerView = null;
        target.mSearchRecyclerView = null;

        // Detaches the listener so the view no longer holds the activity through it.
        view604963048.setOnClickListener(null);
        view604963048 = null;

        // Nulling target marks the binding cleared; a later unbind throws.
        this.target = null;
    }
}
