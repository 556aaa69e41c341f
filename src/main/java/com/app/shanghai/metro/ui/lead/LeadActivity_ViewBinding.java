/*
 * ButterKnife binding for LeadActivity. The constructor looks up btn_jump in the source view and
 * routes its clicks to target.onClick through a debouncing listener. unbind removes that listener
 * and drops both references, so it may be called only once.
 */
package com.app.shanghai.metro.ui.lead;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class LeadActivity_ViewBinding<T extends LeadActivity> implements Unbinder {
  protected T target;

  private View view604962982;

  @UiThread
  public LeadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_jump, so a missing id fails at bind time
    // instead of on click.
    view = Utils.findRequiredView(source, R.id.btn_jump, "method 'onClick'");
    view604962982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // A second unbind finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view604962982.setOnClickListener(null);
    view604962982 = null;

    this.target = null;
  }
}
