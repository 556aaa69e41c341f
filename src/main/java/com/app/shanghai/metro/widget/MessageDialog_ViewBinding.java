/*
 * Binds a MessageDialog's annotated views from its inflated layout and sends cancel and sure
 * clicks to onViewClicked. ButterKnife.bind(dialog) constructs it with the window's decor view as
 * source. Each lookup is required and throws, naming the field, when the id is missing or has the
 * wrong type. unbind is single-use and clears the fields and both click listeners.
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

public class MessageDialog_ViewBinding<T extends MessageDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the cancel listener; the next field plays the same part for
   * sure.
   */
  private View view604963049;

  private View view604963153;

  @UiThread
  public MessageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If R.id.dialog_layout is absent or is not a LinearLayout, this throws using the quoted
    // description.
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'mDialogLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    // A single lookup supplies both the field and the view that receives the click handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view604963049 = view;
    // The debouncing listener drops clicks arriving before the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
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
    // Looked up as a plain View, so only the id's presence is verified.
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
    // Since target is cleared at the end of unbind, calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogLayout = null;
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mTvCancel = null;
    target.mSpaceLine = null;
    target.mTvSure = null;

    // The listeners hold the dialog, so they are detached before the references are dropped to
    // stop the views keeping it reachable.
    view604963049.setOnClickListener(null);
    view604963049 = null;
    view604963153.setOnClickListener(null);
    view604963153 = null;

    this.target = null;
  }
}
