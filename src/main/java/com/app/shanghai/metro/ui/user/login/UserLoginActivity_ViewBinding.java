/*
 * Connects UserLoginActivity's layout to its fields and click handler through Butter Knife. The
 * constructor looks up every required view, casts the five field views into the activity, and
 * gives all eight clickable views a debouncing listener that forwards to onViewClicked. Each
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * reverses all of this and can run only once.
 */
package com.app.shanghai.metro.ui.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class UserLoginActivity_ViewBinding<T extends UserLoginActivity> implements Unbinder {
  /**
   * The target is kept until unbind; a null value means the bindings have already been cleared.
   */
  protected T target;

  private View imgClearNameView;

  private View imgClearPwdView;

  private View tvLoginView;

  private View finishView;

  private View registerView;

  private View verificationLoginView;

  private View forgetPwdView;

  private View aliPayQuickLoginView;

  @UiThread
  public UserLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // the wrong type, so layout changes show up at bind time.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'mEtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_name, "field 'mImgClearName' and method 'onViewClicked'");
    target.mImgClearName = Utils.castView(view, R.id.img_clear_name, "field 'mImgClearName'", ImageView.class);
    imgClearNameView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; every listener
    // here passes the clicked view on, so onViewClicked switches on its id.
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
    target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.ed_user_password, "field 'mEtPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_pwd, "field 'mImgClearPwd' and method 'onViewClicked'");
    target.mImgClearPwd = Utils.castView(view, R.id.img_clear_pwd, "field 'mImgClearPwd'", ImageView.class);
    imgClearPwdView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_btn_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_btn_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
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
    // The back, register, verification-login, forget-password and Alipay views have no activity
    // field; they are kept here only so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    finishView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "method 'onViewClicked'");
    registerView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_verification_login, "method 'onViewClicked'");
    verificationLoginView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    forgetPwdView = view;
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
    view = Utils.findRequiredView(source, R.id.alipay_quick_login, "method 'onViewClicked'");
    aliPayQuickLoginView = view;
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
    // A second unbind throws here, because this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields keeps a finished activity from holding its view tree.
    target.mEtUserName = null;
    target.mImgClearName = null;
    target.mEtPassWord = null;
    target.mImgClearPwd = null;
    target.mTvLogin = null;

    // Listeners are removed before each stored view is dropped, so the views no longer reference
    // the target through the anonymous listeners.
    imgClearNameView.setOnClickListener(null);
    imgClearNameView = null;
    imgClearPwdView.setOnClickListener(null);
    imgClearPwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    verificationLoginView.setOnClickListener(null);
    verificationLoginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    aliPayQuickLoginView.setOnClickListener(null);
    aliPayQuickLoginView = null;

    this.target = null;
  }
}
