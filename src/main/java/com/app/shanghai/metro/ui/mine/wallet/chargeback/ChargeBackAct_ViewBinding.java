/*
 * ButterKnife binding: the constructor looks up recy_charge_back in the given root view and stores
 * it as a RecyclerView in the activity's recyChargeBack, and unbind clears both that field and the
 * target.
 */
package com.app.shanghai.metro.ui.mine.wallet.chargeback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ChargeBackAct_ViewBinding<T extends ChargeBackAct> implements Unbinder {
  protected T target;

  @UiThread
  public ChargeBackAct_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, naming the field in the
    // message.
    target.recyChargeBack = Utils.findRequiredViewAsType(source, R.id.recy_charge_back, "field 'recyChargeBack'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyChargeBack = null;

    this.target = null;
  }
}
