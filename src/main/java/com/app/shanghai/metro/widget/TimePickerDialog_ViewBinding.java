/*
 * Connects the hour and minute wheels of TimePickerDialog to their layout views and routes taps on
 * the cancel and confirm buttons to its onViewClicked. The constructor looks up the wheels and
 * buttons by id and attaches a click listener to each button. unbind clears the wheels, removes
 * both listeners and may run only once.
 */
package com.app.shanghai.metro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.metro.R;

public class TimePickerDialog_ViewBinding<T extends TimePickerDialog> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View clickView1;
  private View clickView2;

  @UiThread
  public TimePickerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mWheelHour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'mWheelHour'", MyWheelView.class);
    target.mWheelMinute = Utils.findRequiredViewAsType(source, R.id.wv_minute, "field 'mWheelMinute'", MyWheelView.class);
    clickView1 = Utils.findRequiredView(source, R.id.tv_time_cancel, "method 'onViewClicked'");
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap yields one call.
    clickView1.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, which must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Throws if the confirm button is missing from the layout.
    clickView2 = Utils.findRequiredView(source, R.id.tv_time_confirm, "method 'onViewClicked'");
    clickView2.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelHour = null;
    target.mWheelMinute = null;
    // Removing the listeners stops the buttons from holding the anonymous classes that capture
    // target.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;

    // Clearing target makes any later unbind throw instead of touching freed views.
    this.target = null;
  }
}
