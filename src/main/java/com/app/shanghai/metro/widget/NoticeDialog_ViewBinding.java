/*
 * Connects a NoticeDialog to its inflated views. The constructor looks up the container, title and
 * message views in the source view and stores them in the dialog's fields. It then attaches a
 * listener so a click on the confirm view reaches the dialog's onViewClicked. unbind reverses all
 * of this and may run only once.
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

public class NoticeDialog_ViewBinding<T extends NoticeDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the confirm view.
   */
  private View view604963153;

  @UiThread
  public NoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'mNoticeLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view604963153 = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before forwarding one call
    // to doClick.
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
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNoticeLayout = null;
    target.mTvTitle = null;
    target.mTvMsg = null;

    view604963153.setOnClickListener(null);
    view604963153 = null;

    this.target = null;
  }
}
