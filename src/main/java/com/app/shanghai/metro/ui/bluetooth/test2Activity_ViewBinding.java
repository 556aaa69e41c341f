package com.app.shanghai.metro.ui.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

/**
 * Binds the activity's views and the btn1 click handler; unbind undoes both.
 */
public class test2Activity_ViewBinding<T extends test2Activity> implements Unbinder {
  protected T target;

  private View view604963503;

  @UiThread
  public test2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout change fails at bind time instead of later.
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'edt1'", EditText.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt2, "field 'edt2'", EditText.class);
    target.edt3 = Utils.findRequiredViewAsType(source, R.id.edt3, "field 'edt3'", EditText.class);
    target.edt4 = Utils.findRequiredViewAsType(source, R.id.edt4, "field 'edt4'", EditText.class);
    target.edt5 = Utils.findRequiredViewAsType(source, R.id.edt5, "field 'edt5'", EditText.class);
    target.edt6 = Utils.findRequiredViewAsType(source, R.id.edt6, "field 'edt6'", EditText.class);
    target.edt7 = Utils.findRequiredViewAsType(source, R.id.edt7, "field 'edt7'", EditText.class);
    target.edt8 = Utils.findRequiredViewAsType(source, R.id.edt8, "field 'edt8'", EditText.class);
    target.edt9 = Utils.findRequiredViewAsType(source, R.id.edt9, "field 'edt9'", EditText.class);
    target.edt10 = Utils.findRequiredViewAsType(source, R.id.edt10, "field 'edt10'", EditText.class);
    target.edt11 = Utils.findRequiredViewAsType(source, R.id.edt11, "field 'edt11'", EditText.class);
    target.edt12 = Utils.findRequiredViewAsType(source, R.id.edt12, "field 'edt12'", EditText.class);
    target.edt13 = Utils.findRequiredViewAsType(source, R.id.edt13, "field 'edt13'", EditText.class);
    target.edt14 = Utils.findRequiredViewAsType(source, R.id.edt14, "field 'edt14'", EditText.class);
    target.edt15 = Utils.findRequiredViewAsType(source, R.id.edt15, "field 'edt15'", EditText.class);
    target.edt16 = Utils.findRequiredViewAsType(source, R.id.edt16, "field 'edt16'", EditText.class);
    target.edt17 = Utils.findRequiredViewAsType(source, R.id.edt17, "field 'edt17'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    view604963503 = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so one
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtLog = Utils.findRequiredViewAsType(source, R.id.txtLog, "field 'txtLog'", TextView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt1 = null;
    target.edt2 = null;
    target.edt3 = null;
    target.edt4 = null;
    target.edt5 = null;
    target.edt6 = null;
    target.edt7 = null;
    target.edt8 = null;
    target.edt9 = null;
    target.edt10 = null;
    target.edt11 = null;
    target.edt12 = null;
    target.edt13 = null;
    target.edt14 = null;
    target.edt15 = null;
    target.edt16 = null;
    target.edt17 = null;
    target.btn1 = null;
    target.txtLog = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // activity.
    view604963503.setOnClickListener(null);
    view604963503 = null;

    this.target = null;
  }
}
