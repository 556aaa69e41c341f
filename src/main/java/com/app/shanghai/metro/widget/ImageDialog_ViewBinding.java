/*
 * Connects an ImageDialog's annotated fields to the views in its inflated layout and routes both
 * button clicks to onViewClicked. ButterKnife.bind(dialog) builds it with the dialog window's
 * decor view as source. Each lookup throws an exception naming the field if the id is absent or
 * has the wrong type. unbind reverses all of this once, clearing the fields and the listeners.
 */
package com.app.shanghai.metro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class ImageDialog_ViewBinding<T extends ImageDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the cancel view; the next field does
   * the same for the sure view.
   */
  private View view604963049;

  private View view604963153;

  @UiThread
  public ImageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted string only labels the exception message when the view is missing.
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'mDialogLayout'", LinearLayout.class);
    target.mTvCaseReturnInfo = Utils.findRequiredViewAsType(source, R.id.tv_case_return_info, "field 'mTvCaseReturnInfo'", TextView.class);
    // One lookup serves both the field and the click handler, so the same View is cast, stored and
    // listened to.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view604963049 = view;
    // ButterKnife's debouncing listener ignores clicks that follow the first until the main thread
    // re-enables it, so a quick double tap reaches onViewClicked once.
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
    target.mSpaceLine = Utils.findRequiredView(source, R.id.space_line, "field 'mSpaceLine'");
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    view604963153 = view;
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
    // A second unbind throws here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogLayout = null;
    target.mTvCaseReturnInfo = null;
    target.mTvCancel = null;
    target.mSpaceLine = null;
    target.mTvSure = null;

    // Listeners are removed before the references are dropped, since the anonymous listeners hold
    // the dialog and would keep it reachable from its views.
    view604963049.setOnClickListener(null);
    view604963049 = null;
    view604963153.setOnClickListener(null);
    view604963153 = null;

    this.target = null;
  }
}
