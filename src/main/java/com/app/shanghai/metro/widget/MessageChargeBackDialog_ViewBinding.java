/*
 * Fills a MessageChargeBackDialog's bound fields from its inflated layout and routes cancel and
 * sure clicks to onViewClicked. ButterKnife.bind(dialog) creates it, passing the dialog window's
 * decor view as source. Every lookup is required: a missing id or a wrong view type throws an
 * exception that names the field. unbind may run once; it nulls the fields and detaches both
 * listeners.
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

public class MessageChargeBackDialog_ViewBinding<T extends MessageChargeBackDialog> implements Unbinder {
  protected T target;

  /**
   * Cancel view kept only so unbind can remove its listener; the field below does the same for
   * sure.
   */
  private View view604963049;

  private View view604963153;

  @UiThread
  public MessageChargeBackDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this description if R.id.dialog_layout is absent or is not a LinearLayout.
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'mDialogLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    // The same lookup feeds both the field and the click handler, so one View is cast, stored and
    // listened to.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view604963049 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked once.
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
    // The divider is bound as a plain View, so only its presence is checked, not its type.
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
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogLayout = null;
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mTvCancel = null;
    target.mSpaceLine = null;
    target.mTvSure = null;

    // Detaching the listeners matters because each anonymous listener holds the dialog and would
    // keep it reachable from its views.
    view604963049.setOnClickListener(null);
    view604963049 = null;
    view604963153.setOnClickListener(null);
    view604963153 = null;

    this.target = null;
  }
}
