/*
 * Shows a dialog pinned to the bottom of the screen with cyclic hour and minute wheels that start
 * at a time parsed from an "HH:mm" string. It reports the chosen time as zero-padded "HH:mm" on
 * confirm, or an empty string on cancel. The constructor parses the start time, while onCreate
 * binds the views and sets up the wheels, so getTimeString only works after the dialog has been
 * created.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.library.widget.wheel.NumericWheelAdapter;
import com.app.shanghai.metro.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerDialog extends Dialog {

    private Calendar mDate;
    private OnDateChoiceListener mOnDateChoiceListener;
    @BindView(R.id.wv_hour)
    MyWheelView mWheelHour;
    @BindView(R.id.wv_minute)
    MyWheelView mWheelMinute;
    /**
     * Starting values for the wheels, kept current by change listeners; getTimeString reads the
     * wheels directly instead of these fields.
     */
    private int mHour, mMinute;

    public TimePickerDialog(Context context, String currDate, OnDateChoiceListener onSelectListener){
        super(context, R.style.dialog_style);
        mOnDateChoiceListener = onSelectListener;
        initDate(currDate);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    private void initDate(String currDate){
        // Parses only hour and minute; if parsing fails, date keeps the current moment, so the
        // wheels open at the current time.
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date date = new Date();
        try {
            date = sf.parse(currDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mDate = Calendar.getInstance();
        // Hour of day (0-23) and minute (0-59) match the wheel ranges and serve directly as item
        // indices; for example, "08:05" gives items 8 and 5.
        mDate.setTime(date);
        mHour = mDate.get(Calendar.HOUR_OF_DAY);
        mMinute = mDate.get(Calendar.MINUTE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView(){
        // Because the range starts at 0, each item's index equals its value.
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
        mWheelHour.setViewAdapter(hourAdapter);
        mWheelHour.setCyclic(true);
        mWheelHour.setCurrentItem(mHour);
        // newValue is the item index, which equals the hour, so mHour follows the wheel.
        mWheelHour.addChangingListener((wheel, oldValue, newValue) -> mHour = newValue);

        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(0, 59);
        mWheelMinute.setViewAdapter(minuteAdapter);
        mWheelMinute.setCyclic(true);
        mWheelMinute.setCurrentItem(mMinute);
        mWheelMinute.addChangingListener((wheel, oldValue, newValue) -> mMinute = newValue);
    }

    public String getTimeString(){
        String hour = mWheelHour.getViewAdapter().
                getItem(mWheelHour.getCurrentItem());
        String minute = mWheelMinute.getViewAdapter().
                getItem(mWheelMinute.getCurrentItem());
        // The adapter's item text is parsed back to a number and padded to two digits, so items 8
        // and 5 become "08:05".
        DecimalFormat df = new DecimalFormat("00");
        hour = df.format(Integer.valueOf(hour));
        minute = df.format(Integer.valueOf(minute));
        String timeStr = hour + ":" + minute;
        return timeStr;
    }

    @OnClick({R.id.tv_time_cancel, R.id.tv_time_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_cancel:
                // The listener must not be null here; cancel reports an empty string rather than
                // the starting time.
                mOnDateChoiceListener.onDateTimeChoice("");
                dismiss();
                break;
            case R.id.tv_time_confirm:
                mOnDateChoiceListener.onDateTimeChoice(getTimeString());
                dismiss();
                break;
        }
    }

    public interface OnDateChoiceListener{
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * Receives "HH:mm" on confirm or an empty string on cancel.
         */
        void onDateTimeChoice(String date);
    }
}
