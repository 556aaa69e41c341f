/*
 * A bottom-anchored hour and minute picker that reports the chosen time as a count of minutes. The
 * constructor records the upper limits, the initial selection and a label text. onCreate inflates
 * the layout, stretches the window to full width and builds the two wheels. The hour wheel spans 0
 * to startHour, and each hour change narrows or widens the minute wheel. Confirm passes
 * getTimeString to the listener and dismisses; cancel only dismisses.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.library.widget.wheel.NumericWheelAdapter;
import com.app.shanghai.metro.R;

import java.util.Calendar;

public class ReminderTimePickerDialog extends Dialog {
    @BindView(R.id.wheel_hour)
    MyWheelView mWheelHour;
    @BindView(R.id.wheel_minute)
    MyWheelView mWheelMinute;
    @BindView(R.id.tv_content_time)
    TextView mTvContentTime;

    NumericWheelAdapter hourAdapter;
    NumericWheelAdapter minuteAdapter;
    private OnDateChoiceListener mOnDateChoiceListener;
    private Calendar mDate;
    private int mHour;
    private int mMinute;
    /**
     * These act as upper bounds: hours run from 0 to startHour, and in that last hour minutes run
     * only up to startMinute.
     */
    private int startHour = 0;
    private int startMinute = 0;
    /**
     * Shown in the content label only; it does not affect the wheel ranges.
     */
    String startTime;

    public ReminderTimePickerDialog(Context context, int startHour, int startMinute, int hour, int minute,
                                    String startTime, OnDateChoiceListener onSelectListener) {
        super(context, R.style.Dialog);
        mOnDateChoiceListener = onSelectListener;
        initDate(hour, minute, startTime);
        this.startHour = startHour;
        this.startMinute = startMinute;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    private void initDate(int hour, int minute, String startTime) {
        this.startTime = startTime;
        mHour = hour;
        mMinute = minute;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reminder_time_picker);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Full width and wrap height, anchored to the bottom edge like a sheet.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        // The hour listener uses minuteAdapter, which is created a few lines later. That is fine
        // because the listener is attached after setCurrentItem and fires only on later changes.
        hourAdapter = new NumericWheelAdapter(0, startHour);
        mWheelHour.setViewAdapter(hourAdapter);
        mWheelHour.setCyclic(false);
        // The range starts at 0, so the item index passed here equals the hour value.
        mWheelHour.setCurrentItem(mHour);
        mWheelHour.addChangingListener((wheel, oldValue, newValue) -> {
            mHour = newValue;
            // With startHour 18 and startMinute 30, choosing hour 18 limits minutes to 0..30,
            // while any earlier hour allows 0..59.
            if (newValue == startHour) {
                minuteAdapter.setMaxValue(startMinute);
            } else {
                minuteAdapter.setMaxValue(59);
            }
            // The adapter is assigned again so the minute wheel picks up the changed maximum.
            mWheelMinute.setViewAdapter(minuteAdapter);
        });

        // The initial minute range follows the same rule as the hour listener, applied to the
        // starting hour.
        minuteAdapter = new NumericWheelAdapter(0, mHour == startHour ? startMinute : 59);
        mWheelMinute.setViewAdapter(minuteAdapter);
        mWheelMinute.setCyclic(false);
        mWheelMinute.setCurrentItem(mMinute);
        mWheelMinute.addChangingListener((wheel, oldValue, newValue) -> {
                    mMinute = newValue;
                }
        );
        mTvContentTime.setText(startTime);
    }

    /**
     * Reads the labels at the current wheel positions rather than mHour and mMinute, and converts
     * them to minutes since midnight; hour 7 and minute 45 give "465".
     */
    public String getTimeString() {
        String hour = mWheelHour.getViewAdapter().getItem(mWheelHour.getCurrentItem());
        String minute = mWheelMinute.getViewAdapter().getItem(mWheelMinute.getCurrentItem());
        return "" + (Integer.valueOf(hour) * 60 + Integer.valueOf(minute));
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The listener is called without a null check, so it must be supplied for confirm
                // to work.
                mOnDateChoiceListener.onDateTimeChoice(getTimeString());
                dismiss();
                break;
        }
    }

    public interface OnDateChoiceListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onDateTimeChoice(String timeString);
    }
}
