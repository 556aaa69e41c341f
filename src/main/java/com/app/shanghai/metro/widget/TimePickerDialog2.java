/*
 * Shows a bottom-anchored dialog of five number wheels for year, month, day, hour and minute,
 * seeded from a "yyyy-MM-dd HH:mm" string, and reports each change to a listener. The constructor
 * parses the string into the cached fields. onCreate inflates the layout, binds the wheels and
 * then calls initView, which sets each wheel's range and start value and attaches one shared
 * change listener. Any wheel change runs onDateTimeChanged, which reads all five wheels back into
 * the fields. When a listener is set, it also shrinks or grows the day range to fit the chosen
 * month before calling back.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Deprecated
public class TimePickerDialog2 extends Dialog {

    private Context mContext;
    @BindView(R.id.numberpicker_year)
    NumberPicker mYearSpinner;
    @BindView(R.id.numberpicker_month)
    NumberPicker mMonthSpinner;
    @BindView(R.id.numberpicker_day)
    NumberPicker mDaySpinner;
    @BindView(R.id.numberpicker_hour)
    NumberPicker mHourSpinner;
    @BindView(R.id.numberpicker_minute)
    NumberPicker mMinuteSpinner;

    /**
     * Calendar set from the parsed date; initView later moves its day field, so only the cached
     * int fields hold the starting day.
     */
    private Calendar mDate;
    private int mYear;
    private int mMonth;
    /**
     * mMonth is zero-based after initDate but 1 to 12 after any wheel change.
     */
    private int mDay;
    private int mHour;
    private int mMinute;

    private TimePickerDialog2.OnDateTimeChangedListener mOnDateTimeChangedListener;


    public interface OnDateTimeChangedListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;
        void onDateTimeChanged(int year, int month, int day, int hour, int minute);
    }


    /**
     * Only parses the date; the wheels do not exist until onCreate binds them.
     */
    public TimePickerDialog2(Context context, String currDate, OnDateTimeChangedListener onSelectListener) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.mOnDateTimeChangedListener = onSelectListener;
        initDate(currDate);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    private void initDate(String currDate) {
        // Parses in the form "2024-02-15 08:30", with a 24-hour clock.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        try {
            // On a parse failure the stack trace is printed and date keeps the current time set
            // just above.
            date = sf.parse(currDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mDate = Calendar.getInstance();
        mDate.setTime(date);
        mYear = mDate.get(Calendar.YEAR);
        mMonth = mDate.get(Calendar.MONTH);
        mDay = mDate.get(Calendar.DAY_OF_MONTH);
        mHour = mDate.get(Calendar.HOUR_OF_DAY);
        mMinute = mDate.get(Calendar.MINUTE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_date_time_picker);
        // Binding must come before initView, because it fills the five wheel fields that initView
        // uses.
        ButterKnife.bind(this);
        Window window  = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {

        mYearSpinner.setMinValue(1900);
        mYearSpinner.setMaxValue(2100);
        mYearSpinner.setValue(mYear);
        // Blocking focus on descendants keeps each wheel's inner text field from taking focus, so
        // values change only by scrolling.
        mYearSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mYearSpinner.setOnValueChangedListener(mOnTimeChangedListener);

        mMonthSpinner.setMaxValue(12);
        mMonthSpinner.setMinValue(1);
        // Calendar months run 0 to 11, so the wheel shows mMonth plus one.
        mMonthSpinner.setValue(mMonth + 1);
        mMonthSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mMonthSpinner.setOnValueChangedListener(mOnTimeChangedListener);

        // Setting day 1 and then rolling back one day wraps within the same month to its last day,
        // e.g. February 2024 gives 29. This finds the day wheel's maximum.
        mDate.set(Calendar.DAY_OF_MONTH, 1);
        mDate.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = mDate.get(Calendar.DAY_OF_MONTH);
        mDaySpinner.setMaxValue(maxDate);
        mDaySpinner.setMinValue(1);
        mDaySpinner.setValue(mDay);
        mDaySpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mDaySpinner.setOnValueChangedListener(mOnTimeChangedListener);

        mHourSpinner.setMaxValue(23);
        mHourSpinner.setMinValue(0);
        mHourSpinner.setValue(mHour);
        mHourSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mHourSpinner.setOnValueChangedListener(mOnTimeChangedListener);

        mMinuteSpinner.setMaxValue(59);
        mMinuteSpinner.setMinValue(0);
        mMinuteSpinner.setValue(mMinute);
        mMinuteSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mMinuteSpinner.setOnValueChangedListener(mOnTimeChangedListener);
    }

    /**
     * One listener is shared by all five wheels, so any change rereads every wheel.
     */
    private NumberPicker.OnValueChangeListener mOnTimeChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            onDateTimeChanged();
        }
    };

    /**
     * Takes values straight from the wheels, so mMonth here is 1 to 12.
     */
    private void onDateTimeChanged() {
        mYear = mYearSpinner.getValue();
        mMonth = mMonthSpinner.getValue();
        mDay = mDaySpinner.getValue();
        mHour = mHourSpinner.getValue();
        mMinute = mMinuteSpinner.getValue();
        if (mOnDateTimeChangedListener != null) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, mYear);
            // Converts the wheel's 1 to 12 month back to Calendar's zero-based month.
            cal.set(Calendar.MONTH, mMonth - 1);
            cal.set(Calendar.DAY_OF_MONTH, mDay);

            // The day is reset to 1 before the roll, so a day past the month's end, such as 31 in
            // April, cannot push the date into the next month.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.roll(Calendar.DAY_OF_MONTH, -1);
            int maxDate = cal.get(Calendar.DAY_OF_MONTH);
            mDaySpinner.setMaxValue(maxDate);
            mDaySpinner.invalidate();

            // Clamps the reported day to the new month's length, e.g. 31 becomes 30 when April is
            // chosen.
            if (mDay > maxDate) {
                mDay = maxDate;
            }
            mOnDateTimeChangedListener.onDateTimeChanged(mYear, mMonth, mDay, mHour, mMinute);
        }
    }
}
