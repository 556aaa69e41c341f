/*
 * Connects a ReminderTimePickerDialog to its inflated views. The constructor assigns the hour
 * wheel, minute wheel and time label fields. It then attaches listeners to the cancel and confirm
 * buttons that both forward to onViewClicked, where the view id decides between them. unbind
 * clears the fields, detaches both listeners and drops the target, and throws if already called.
 */
package com.app.shanghai.metro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.metro.R;

public class ReminderTimePickerDialog_ViewBinding<T extends ReminderTimePickerDialog> implements Unbinder {
  protected T target;

  /**
   * Reference to the cancel button, kept so unbind can detach its listener.
   */
  private View view604963154;

  /**
   * Reference to the confirm button, kept for the same purpose.
   */
  private View view604963155;

  @UiThread
  public ReminderTimePickerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing wheel_hour or wheel_minute view, or one that is not a MyWheelView, makes binding
    // throw instead of leaving the field null.
    target.mWheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'mWheelHour'", MyWheelView.class);
    target.mWheelMinute = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'mWheelMinute'", MyWheelView.class);
    target.mTvContentTime = Utils.findRequiredViewAsType(source, R.id.tv_content_time, "field 'mTvContentTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view604963154 = view;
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
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view604963155 = view;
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
    // The target is nulled at the end of unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelHour = null;
    target.mWheelMinute = null;
    target.mTvContentTime = null;

    view604963154.setOnClickListener(null);
    view604963154 = null;
    view604963155.setOnClickListener(null);
    view604963155 = null;

    this.target = null;
  }
}
