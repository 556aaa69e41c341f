/*
 * Binds the activity's views with Butter Knife. The constructor looks up both RecyclerViews and
 * the pay button in the inflated layout, stores them in the activity's fields and sends button
 * clicks to onViewClicked. unbind undoes all of this and can run only once per binding.
 */
package com.app.shanghai.metro.ui.mine.wallet.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.R;

public class BalanceRechargeAct_ViewBinding<T extends BalanceRechargeAct> implements Unbinder {
  protected T target;

  private View mTvGoToPayView;

  @UiThread
  public BalanceRechargeAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.mAmountsView = Utils.findRequiredViewAsType(source, R.id.amounts_list, "field 'mAmountsView'", RecyclerView.class);
    target.mPayWaysView = Utils.findRequiredViewAsType(source, R.id.pay_ways_list, "field 'mPayWaysView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'mTvGoToPay' and method 'onViewClicked'");
    target.mTvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'mTvGoToPay'", TextView.class);
    mTvGoToPayView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive too quickly after one another.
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
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAmountsView = null;
    target.mPayWaysView = null;
    target.mTvGoToPay = null;

    // Removing the listener drops the reference to target that it holds.
    mTvGoToPayView.setOnClickListener(null);
    mTvGoToPayView = null;

    this.target = null;
  }
}
