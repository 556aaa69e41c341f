/*
 * Binds the activity's nine views by id into its fields, failing through findRequiredView or
 * castView if a view is missing or of the wrong type. The three clickable views share one handler,
 * onViewClicked, which picks the action by view id. Their references are kept so unbind can detach
 * the listeners. unbind clears every binding and may run only once per binding object.
 */
package com.app.shanghai.metro.ui.user.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.R;

public class ForgotPwdActivity_ViewBinding<T extends ForgotPwdActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the get-code, next-step and submit views so that unbind can remove
   * their listeners.
   */
  private View view604962923;

  private View view604962956;

  private View view604962924;

  @UiThread
  public ForgotPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The same View is both cast into the activity field and given the click listener. The
    // description string names both uses for the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view604962923 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sends one request.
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
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onViewClicked'");
    target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    view604962956 = view;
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
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'mCodeLayout'", LinearLayout.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtCheckPwd = Utils.findRequiredViewAsType(source, R.id.et_check_pwd, "field 'mEtCheckPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view604962924 = view;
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
    target.mPwdLayout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'mPwdLayout'", LinearLayout.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvNextStep = null;
    target.mCodeLayout = null;
    target.mEtPassword = null;
    target.mEtCheckPwd = null;
    target.mTvSubmit = null;
    target.mPwdLayout = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the views no longer
    // keep the activity reachable.
    view604962923.setOnClickListener(null);
    view604962923 = null;
    view604962956.setOnClickListener(null);
    view604962956 = null;
    view604962924.setOnClickListener(null);
    view604962924 = null;

    this.target = null;
  }
}
