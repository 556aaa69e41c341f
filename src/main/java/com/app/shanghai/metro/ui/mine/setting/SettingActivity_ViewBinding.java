/*
 * Connects SettingActivity's fields and click handling to views found in the inflated layout. The
 * constructor looks up each required view and stores four of them in the activity's fields. It
 * sends clicks from six views into the single onViewClicked method, which tells them apart by id.
 * unbind undoes all of this.
 */
package com.app.shanghai.metro.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View clearCacheView;

  private View updateVersionView;

  private View logonOutView;

  private View modifyPwdView;

  private View pushSettingView;

  private View otherView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted description names the field in that error.
    target.mModifyLayout = Utils.findRequiredViewAsType(source, R.id.ll_modify_layout, "field 'mModifyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'mTvClearCache' and method 'onViewClicked'");
    target.mTvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
    clearCacheView = view;
    // The debouncing listener drops a second tap that arrives in quick succession, so a double tap
    // does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_version, "field 'mTvUpdateVersion' and method 'onViewClicked'");
    target.mTvUpdateVersion = Utils.castView(view, R.id.tv_update_version, "field 'mTvUpdateVersion'", TextView.class);
    updateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logon_out, "field 'mTvLogonOut' and method 'onViewClicked'");
    target.mTvLogonOut = Utils.castView(view, R.id.tv_logon_out, "field 'mTvLogonOut'", TextView.class);
    logonOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password, push-setting and other rows are only click targets. They are not stored in
    // activity fields.
    view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "method 'onViewClicked'");
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push_setting, "method 'onViewClicked'");
    pushSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'onViewClicked'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mModifyLayout = null;
    target.mTvClearCache = null;
    target.mTvUpdateVersion = null;
    target.mTvLogonOut = null;

    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    updateVersionView.setOnClickListener(null);
    updateVersionView = null;
    logonOutView.setOnClickListener(null);
    logonOutView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    pushSettingView.setOnClickListener(null);
    pushSettingView = null;
    otherView.setOnClickListener(null);
    otherView = null;

    // Releases the activity so this binding no longer holds a reference to it.
    this.target = null;
  }
}
