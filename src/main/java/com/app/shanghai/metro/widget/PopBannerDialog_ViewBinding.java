/*
 * Connects a PopBannerDialog to its inflated views. The constructor assigns the container, then
 * finds the banner and close views. Each of those two is both stored in a field and given a
 * listener that forwards to onViewClicked. unbind clears the three fields, detaches both listeners
 * and drops the target, and throws on a second call.
 */
package com.app.shanghai.metro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class PopBannerDialog_ViewBinding<T extends PopBannerDialog> implements Unbinder {
  protected T target;

  /**
   * Reference to the banner view, kept so unbind can detach its listener.
   */
  private View view604963180;

  /**
   * Reference to the close view, kept for the same purpose.
   */
  private View view604963181;

  @UiThread
  public PopBannerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.mDialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    View view;
    // A single lookup serves both the field and the click method, so the view is found once, then
    // cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'mImgBanner' and method 'onViewClicked'");
    // castView throws if the view with this id is not an ImageView, naming the field in the
    // message.
    target.mImgBanner = Utils.castView(view, R.id.img_banner, "field 'mImgBanner'", ImageView.class);
    view604963180 = view;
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
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    view604963181 = view;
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
    // Repeating unbind would dereference nulled views, so it fails fast with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogLayout = null;
    target.mImgBanner = null;
    target.mImgClose = null;

    view604963180.setOnClickListener(null);
    view604963180 = null;
    view604963181.setOnClickListener(null);
    view604963181 = null;

    this.target = null;
  }
}
