/*
 * Binds the four TextView fields of an AboutInfoAct to views looked up by id in a source view,
 * then clears them on unbind. The constructor stores the target and fills each field, failing if a
 * view is missing or is not a TextView; unbind nulls every field and then the target, so a second
 * unbind throws.
 */
package com.app.shanghai.metro.ui.aboutinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class AboutInfoAct_ViewBinding<T extends AboutInfoAct> implements Unbinder {
  protected T target;

  @UiThread
  public AboutInfoAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the id is absent or has the wrong
    // type.
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.appCompanyName = Utils.findRequiredViewAsType(source, R.id.app_company_name, "field 'appCompanyName'", TextView.class);
    target.appContactInfo = Utils.findRequiredViewAsType(source, R.id.app_contact_info, "field 'appContactInfo'", TextView.class);
    target.appVersionInfo = Utils.findRequiredViewAsType(source, R.id.app_version_info, "field 'appVersionInfo'", TextView.class);
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appName = null;
    target.appCompanyName = null;
    target.appContactInfo = null;
    target.appVersionInfo = null;

    // Clearing the target releases the activity and makes any later unbind hit the null check.
    this.target = null;
  }
}
