/*
 * Shows a bottom-anchored dialog with five wheels (year, month, day, hour, minute), starting from
 * a date string, and reports the chosen moment to a listener. The constructor parses the start
 * date into the index fields; onCreate binds the views and then initView uses those indexes to
 * place each wheel. While the user scrolls, the wheel listeners keep the fields in step, and the
 * year and month listeners rebuild the day wheel through checkDay so its length matches the month.
 * Confirm builds "yyyy-MM-dd HH:mm:00" from the displayed wheel items; cancel reports an empty
 * string.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.library.widget.wheel.NumericWheelAdapter;
import com.app.shanghai.metro.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends Dialog {

    @BindView(R.id.wheel_year)
    MyWheelView mWheelYear;
    @BindView(R.id.wheel_month)
    MyWheelView mWheelMonth;
    @BindView(R.id.wheel_day)
    MyWheelView mWheelDay;
    @BindView(R.id.wheel_hour)
    MyWheelView mWheelHour;
    @BindView(R.id.wheel_minute)
    MyWheelView mWheelMinute;
    @BindView(R.id.rb_start_time)
    RadioButton mRbStartTime;
    @BindView(R.id.rb_arrive_time)
    RadioButton mRbArriveTime;
    /**
     * Called on every confirm or cancel without a null check, so callers must pass a non-null
     * listener.
     */
    private OnDateChoiceListener mOnDateChoiceListener;
    /**
     * Holds the real year (for example 2024), not a wheel index, because checkDay feeds it
     * straight into Calendar.YEAR.
     */
    private int mYear;
    /**
     * Calendar for the starting date; read only once, in initView, to size the first day wheel.
     */
    private Calendar mDate;
    /**
     * Zero-based month (0 to 11), which is both the Calendar.MONTH value and the month wheel's
     * index.
     */
    private int mMonth;
    /**
     * Zero-based day index: the 5th of a month is stored as 4, matching the day wheel whose items
     * start at 1.
     */
    private int mDay;
    /**
     * Hour and minute equal their wheel indexes because those adapters start at 0.
     */
    private int mHour;
    private int mMinute;


    public DatePickDialog(Context context, String date, OnDateChoiceListener onSelectListener) {
        super(context, R.style.order_dialog);
        mOnDateChoiceListener = onSelectListener;
        initDate(date);
    }

    /**
     * A null or empty string keeps the current time. A string that fails to parse also keeps it,
     * because parse throws before d is reassigned. Seconds are parsed but not kept.
     */
    private void initDate(String date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date d = new Date();
        try {
            if (!TextUtils.isEmpty(date)) {
                d = sf.parse(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDate = Calendar.getInstance();
        mDate.setTime(d);
        mYear = mDate.get(Calendar.YEAR);
        mMonth = mDate.get(Calendar.MONTH);
        // Calendar days start at 1, but wheel indexes start at 0, so the 1st becomes index 0.
        mDay = mDate.get(Calendar.DATE) - 1;
        mHour = mDate.get(Calendar.HOUR_OF_DAY);
        mMinute = mDate.get(Calendar.MINUTE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_datetime_select_dialog);
        // Binding must happen before initView, since the wheel fields are null until then.
        ButterKnife.bind(this);
        Window window = getWindow();
        // Full width with wrap-content height, pinned to the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }


    private void initView() {
        mWheelYear.setVisibleItems(5);
        // Years 2001 to 2030, so a year's index is its offset from 2001 (2024 gives 23).
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(2001, 2030);
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCyclic(true);
        mWheelYear.setCurrentItem(Math.abs(mYear - 2001));
        mWheelYear.addChangingListener((wheel, oldValue, newValue) -> {
            // Reads the item text at the new index rather than storing the index, so mYear stays a
            // calendar year.
            mYear = Integer.valueOf(mWheelYear.getViewAdapter().getItem(newValue));
            checkDay();
        });

        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(1, 12);
        mWheelMonth.setViewAdapter(monthAdapter);
        mWheelMonth.setCyclic(true);
        mWheelMonth.setCurrentItem(mMonth);
        mWheelMonth.addChangingListener((wheel, oldValue, newValue) -> {
            mMonth = newValue;
            checkDay();
        });

        // Days in the starting month, for example 30 for a date in April.
        int maximum = mDate.getActualMaximum(Calendar.DATE);
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, maximum);
        mWheelDay.setViewAdapter(dayAdapter);
        mWheelDay.setCyclic(true);
        mWheelDay.setCurrentItem(mDay);
        mWheelDay.addChangingListener((wheel, oldValue, newValue) -> {
            mDay = newValue;
        });

        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
        mWheelHour.setViewAdapter(hourAdapter);
        mWheelHour.setCyclic(true);
        mWheelHour.setCurrentItem(mHour);
        mWheelHour.addChangingListener((wheel, oldValue, newValue) -> {
            mHour = newValue;
        });

        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(0, 59);
        mWheelMinute.setViewAdapter(minuteAdapter);
        mWheelMinute.setCyclic(true);
        mWheelMinute.setCurrentItem(mMinute);
        mWheelMinute.addChangingListener((wheel, oldValue, newValue) -> {
            mMinute = newValue;
        });
    }

    /**
     * Rebuilds the day wheel for mYear and mMonth. clear() drops the day and time fields so
     * getActualMaximum depends only on year and month. For example, February 2024 gives 29 items;
     * if mDay was 30 (the 31st), the wheel moves to index 28, the 29th.
     */
    private void checkDay() {
        Calendar cale = Calendar.getInstance();
        cale.clear();
        cale.set(Calendar.YEAR, mYear);
        cale.set(Calendar.MONTH, mMonth);
        int maximum = cale.getActualMaximum(Calendar.DATE);
        NumericWheelAdapter adapter = new NumericWheelAdapter(1, maximum);
        mWheelDay.setViewAdapter(adapter);
        // mDay is a zero-based index, so the last valid item is maximum - 1
        if (mDay >= maximum) {
            mWheelDay.setCurrentItem(maximum - 1);
        } else {
            mWheelDay.setCurrentItem(mDay);
        }
    }


    /**
     * Uses the displayed item texts, not the fields, so it always matches what the user sees.
     * DecimalFormat("00") pads single digits: month "3" and day "5" give "2024-03-05".
     */
    public String getDateString() {

        String year = mWheelYear.getViewAdapter().getItem(mWheelYear.getCurrentItem());
        String day = mWheelDay.getViewAdapter().getItem(mWheelDay.getCurrentItem());
        String month = mWheelMonth.getViewAdapter().getItem(mWheelMonth.getCurrentItem());
        DecimalFormat df = new DecimalFormat("00");
        month = df.format(Integer.valueOf(month));
        day = df.format(Integer.valueOf(day));
        String dateStr = year + "-" + month + "-" + day;
        return dateStr;
    }

    /**
     * Pads like getDateString and always appends ":00" seconds: hour "8" and minute "5" give
     * "08:05:00".
     */
    public String getTimeString() {
        String hour = mWheelHour.getViewAdapter().getItem(mWheelHour.getCurrentItem());
        String minute = mWheelMinute.getViewAdapter().getItem(mWheelMinute.getCurrentItem());
        DecimalFormat df = new DecimalFormat("00");
        hour = df.format(Integer.valueOf(hour));
        minute = df.format(Integer.valueOf(minute));
        String timeStr = hour + ":" + minute + ":00";
        return timeStr;
    }

    @OnClick({R.id.tv_date_cancel, R.id.tv_date_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_cancel:
                // An empty string tells the listener the user cancelled, as distinct from a date.
                mOnDateChoiceListener.onDateTimeChoice("");
                dismiss();
                break;
            case R.id.tv_date_sure:
                // Joins date and time with one space, in the same pattern that initDate parses.
                mOnDateChoiceListener.onDateTimeChoice(getDateString() + " " + getTimeString());
                dismiss();
                break;
        }
    }

    public interface OnDateChoiceListener {
        /**
         * @param date 时间
         */
        void onDateTimeChoice(String date);
    }
}
