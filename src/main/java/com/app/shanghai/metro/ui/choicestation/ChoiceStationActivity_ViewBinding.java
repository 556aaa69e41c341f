/*
 * ButterKnife binding for ChoiceStationActivity: the constructor finds each required view by id,
 * casts it and stores it in one of nine activity fields, and routes the three clickable views
 * img_clear, img_cancel and tv_cancel to the same onViewClicked, which therefore tells them apart
 * by view id. unbind nulls every field, removes the three listeners and clears target, so a second
 * unbind throws IllegalStateException. A missing view or one of another type makes the constructor
 * throw.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class ChoiceStationActivity_ViewBinding<T extends ChoiceStationActivity>
        implements Unbinder {
    protected T target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view604963048;
    private View view604962938;
    private View view604963049;

    @UiThread
    public ChoiceStationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // img_clear serves both as a field and as a click source, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method" + " 'onViewClicked'");
        target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
        view604963048 = view;
        // Debouncing suppresses rapid repeated clicks before they reach onViewClicked.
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
        // These lookups fill fields only; none of these views get a listener.
        target.mNoSearchLayout = Utils.findRequiredViewAsType(source, R.id.no_search_layout, "field " +
                "'mNoSearchLayout'", RelativeLayout.class);
        target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_noResult, "field 'mTvNoResult'",
                TextView.class);
        target.mTvNoStation = Utils.findRequiredViewAsType(source, R.id.tv_noStation, "field 'mTvNoStation'",
                TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'",
                EditText.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field " + "'mSearchLayout'",
                FrameLayout.class);
        target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView,
                "field 'mTypeRecyclerView'", RecyclerView.class);
        target.mStationRecyclerView = Utils.findRequiredViewAsType(source, R.id.station_recyclerView,
                "field 'mStationRecyclerView'", RecyclerView.class);
        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView,
                "field 'mSearchRecyclerView'", RecyclerView.class);
        // img_cancel has no field in the activity; it is looked up only to attach the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onViewClicked'");
        view604962938 = view;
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
        // tv_cancel likewise feeds the shared handler without a field.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view604963049 = view;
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
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Fields go back to null so the activity keeps no references to detached views.
        target.mImgClear = null;
        target.mNoSearchLayout = null;
        target.mTvNoResult = null;
        target.mTvNoStation = null;
        target.mEtSearch = null;
        target.mSearchLayout = null;
        target.mTypeRecyclerView = null;
        target.mStationRecyclerView = null;
        target.mSearchRecyclerView = null;

        // Each listener is removed before its reference is dropped, so none of the views still
        // calls into the activity.
        view604963048.setOnClickListener(null);
        view604963048 = null;
        view604962938.setOnClickListener(null);
        view604962938 = null;
        view604963049.setOnClickListener(null);
        view604963049 = null;

        // Clearing target makes a repeated unbind fail fast instead of silently succeeding.
        this.target = null;
    }
}
