/*
 * Connects UserInfoActivity's annotated fields to views found by id in the inflated layout, and
 * routes clicks on the nickname text and the authentication row to the activity's onClick. The
 * constructor does all binding at once; unbind clears the fields and listeners and may run only
 * once per binding.
 */
package com.app.shanghai.metro.ui.mine.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.widget.CircleImageView;
import com.app.shanghai.metro.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener from the nickname view.
   */
  private View view604963120;

  /**
   * Kept so unbind can detach the listener from the authentication row.
   */
  private View view604963122;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an exception naming the field, instead of a
    // later NullPointerException.
    target.mImgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'mImgUserHead'", CircleImageView.class);
    // The nickname view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_nickName, "field 'mTvNickName' and method 'onClick'");
    target.mTvNickName = Utils.castView(view, R.id.tv_nickName, "field 'mTvNickName'", TextView.class);
    view604963120 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'mTvAuthentication'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mLayUserHead = Utils.findRequiredViewAsType(source, R.id.lay_user_head, "field 'mLayUserHead'", LinearLayout.class);
    // The authentication row has a click handler but no field, so it is only looked up, not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.lay_authentication, "method 'onClick'");
    view604963122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgUserHead = null;
    target.mTvNickName = null;
    target.mTvPhone = null;
    target.mTvAuthentication = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvLevel = null;
    target.mImgRight = null;
    target.mLayUserHead = null;

    // Removing the listeners stops the views from holding on to the activity through its onClick.
    view604963120.setOnClickListener(null);
    view604963120 = null;
    view604963122.setOnClickListener(null);
    view604963122 = null;

    this.target = null;
  }
}
