/*
 * Connects a NoticeMessageDialog to its inflated views. The constructor finds the container, title
 * and tips views and writes them into the dialog's fields, then forwards clicks on the confirm
 * view to onViewClicked. unbind nulls those fields, removes the listener and drops the target, and
 * throws if called a second time.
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

public class NoticeMessageDialog_ViewBinding<T extends NoticeMessageDialog> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener it attached to the confirm view.
   */
  private View view604963148;

  @UiThread
  public NoticeMessageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'mDialogLayout'", LinearLayout.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTips = Utils.findRequiredViewAsType(source, R.id.tv_notice_tips, "field 'tvNoticeTips'", TextView.class);
    View view;
    // findRequiredView throws if the inflated layout lacks tv_sure, so every layout handed to the
    // dialog needs one.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view604963148 = view;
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
    // Guards against a repeated unbind, which would otherwise touch an already nulled view
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogLayout = null;
    target.tvNoticeTitle = null;
    target.tvNoticeTips = null;

    view604963148.setOnClickListener(null);
    view604963148 = null;

    this.target = null;
  }
}
