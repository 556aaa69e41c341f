/*
 * Connects the five number wheels of TimePickerDialog2 to their layout views and later clears
 * them. The constructor looks up each wheel by id from the source view. unbind drops those
 * references and may run only once.
 */
package com.app.shanghai.metro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class TimePickerDialog2_ViewBinding<T extends TimePickerDialog2> implements Unbinder {
  protected T target;

  @UiThread
  public TimePickerDialog2_ViewBinding(T target, View source) {
    this.target = target;

    target.mYearSpinner = Utils.findRequiredViewAsType(source, R.id.numberpicker_year, "field 'mYearSpinner'", NumberPicker.class);
    target.mMonthSpinner = Utils.findRequiredViewAsType(source, R.id.numberpicker_month, "field 'mMonthSpinner'", NumberPicker.class);
    target.mDaySpinner = Utils.findRequiredViewAsType(source, R.id.numberpicker_day, "field 'mDaySpinner'", NumberPicker.class);
    target.mHourSpinner = Utils.findRequiredViewAsType(source, R.id.numberpicker_hour, "field 'mHourSpinner'", NumberPicker.class);
    target.mMinuteSpinner = Utils.findRequiredViewAsType(source, R.id.numberpicker_minute, "field 'mMinuteSpinner'", NumberPicker.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mYearSpinner = null;
    target.mMonthSpinner = null;
    target.mDaySpinner = null;
    target.mHourSpinner = null;
    target.mMinuteSpinner = null;

    this.target = null;
  }
}
