/*
 * Connects DatePickDialog's wheel and radio-button fields to views looked up in a source view. It
 * also sends taps on the cancel and confirm views to onViewClicked. The constructor sets
 * everything up, and unbind undoes it exactly once, clearing the fields and detaching the two
 * click listeners.
 */
package com.app.shanghai.metro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.metro.R;

public class DatePickDialog_ViewBinding<T extends DatePickDialog> implements Unbinder {
    /**
     * Kept for unbind; set to null there, which also marks the binding as cleared.
     */
    protected T target;

    /**
     * The cancel and confirm views, held so unbind can remove their click listeners.
     */
    private View view604963154;
    private View view604963155;

    @UiThread
    public DatePickDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source or the view has the wrong type,
        // so the layout must contain all these ids.
        target.mWheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'mWheelYear'", MyWheelView.class);
        target.mWheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'mWheelMonth'", MyWheelView.class);
        target.mWheelDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'mWheelDay'", MyWheelView.class);
        target.mWheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'mWheelHour'", MyWheelView.class);
        target.mWheelMinute = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'mWheelMinute'", MyWheelView.class);
        target.mRbStartTime = Utils.findRequiredViewAsType(source, R.id.rb_start_time, "field 'mRbStartTime'", RadioButton.class);
        target.mRbArriveTime = Utils.findRequiredViewAsType(source, R.id.rb_arrive_time, "field 'mRbArriveTime'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_date_cancel, "method 'onViewClicked'");
        view604963154 = view;
        // ButterKnife's debouncing listener ignores a second tap that comes before the first one's
        // reset is posted, so a quick double tap on cancel calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_sure, "method 'onViewClicked'");
        view604963155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mWheelYear = null;
        target.mWheelMonth = null;
        target.mWheelDay = null;
        target.mWheelHour = null;
        target.mWheelMinute = null;
        target.mRbStartTime = null;
        target.mRbArriveTime = null;

        // Detaching the listeners stops the views from keeping the dialog reachable through the
        // anonymous listener classes.
        view604963154.setOnClickListener(null);
        view604963154 = null;
        view604963155.setOnClickListener(null);
        view604963155 = null;

        this.target = null;
    }
}
