/*
 * Binds the ride menu dialog's layout frame and three text views from a root view into the
 * target's fields, and sends clicks on all three text views to the single target method
 * onViewClicked, which has to tell them apart by view id. The three clickable views are also kept
 * in private fields so that unbind can detach their listeners. After unbind the target's bound
 * fields are null, and a second unbind call throws.
 */
package com.app.shanghai.metro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class RideMenuDialog_ViewBinding<T extends RideMenuDialog> implements Unbinder {
  /**
   * Held until unbind clears it; a null value is how unbind detects that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * This field and the two below are kept only so unbind can remove the click listeners set on
   * these views.
   */
  private View pauseUseView;

  private View refreshCodeView;

  private View useHelpView;

  @UiThread
  public RideMenuDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with the quoted description if the layout has no view with this id or the view is not
    // a FrameLayout.
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.layout_dialog_ride_menu, "field 'mDialogLayout'", FrameLayout.class);
    View view;
    // The view is looked up once and used both for the field and as the click source, so they are
    // always the same view.
    view = Utils.findRequiredView(source, R.id.tv_ride_pause_use, "field 'mTvPauseUse' and method 'onViewClicked'");
    target.mTvPauseUse = Utils.castView(view, R.id.tv_ride_pause_use, "field 'mTvPauseUse'", TextView.class);
    pauseUseView = view;
    // All three debounced listeners pass the clicked view to the same handler, so rapid repeat
    // clicks are dropped and the target branches on the view's id.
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
    view = Utils.findRequiredView(source, R.id.tv_ride_refresh_code, "field 'mTvRefreshCode' and method 'onViewClicked'");
    target.mTvRefreshCode = Utils.castView(view, R.id.tv_ride_refresh_code, "field 'mTvRefreshCode'", TextView.class);
    refreshCodeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_ride_use_help, "field 'mTvUseHelp' and method 'onViewClicked'");
    target.mTvUseHelp = Utils.castView(view, R.id.tv_ride_use_help, "field 'mTvUseHelp'", TextView.class);
    useHelpView = view;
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
    // Checked first so that a repeated unbind fails loudly instead of calling setOnClickListener
    // on the already-nulled view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogLayout = null;
    target.mTvPauseUse = null;
    target.mTvRefreshCode = null;
    target.mTvUseHelp = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point back at the target.
    pauseUseView.setOnClickListener(null);
    pauseUseView = null;
    refreshCodeView.setOnClickListener(null);
    refreshCodeView = null;
    useHelpView.setOnClickListener(null);
    useHelpView = null;

    this.target = null;
  }
}
