/*
 * Binds the tv view of the inflated layout to HtmlAct's tv field and nulls that field on unbind.
 * The view must exist with that id and be a TextView, or findRequiredViewAsType throws. Once
 * unbind has cleared the target, a second call throws IllegalStateException.
 */
package com.app.shanghai.metro.ui.h5page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class HtmlAct_ViewBinding<T extends HtmlAct> implements Unbinder {
  protected T target;

  @UiThread
  public HtmlAct_ViewBinding(T target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    this.target = null;
  }
}
