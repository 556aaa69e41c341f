/*
 * Binds the single picker dialog's wheel view into the target's field and sends clicks on its
 * cancel and confirm views to the target's shared onViewClicked handler, which tells them apart by
 * view id. The two clickable views are kept only so unbind can detach their listeners. unbind
 * nulls the wheel field and throws if it is called a second time.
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

public class SinglePickerDialog_ViewBinding<T extends SinglePickerDialog> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public SinglePickerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with the quoted description if the id is missing or the view is not a MyWheelView.
    target.mWheelPick = Utils.findRequiredViewAsType(source, R.id.wv_single_wheel, "field 'mWheelPick'", MyWheelView.class);
    View view;
    // The buttons are not stored on the target; they are looked up only to attach the debounced
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_single_picker_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_single_picker_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    // Checked before touching the view fields, which are already null after a first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelPick = null;

    // Detaching the listeners stops the views from keeping the target reachable through them.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
