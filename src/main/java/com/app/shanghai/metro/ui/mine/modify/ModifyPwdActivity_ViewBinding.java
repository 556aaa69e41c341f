/*
 * Binds ModifyPwdActivity's view fields to the views found by id in the given root view. It routes
 * clicks on the three clear icons and the submit button to the activity's onClick. unbind reverses
 * this by nulling the fields and detaching the click listeners.
 */
package com.app.shanghai.metro.ui.mine.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View imgClearOldPwdView;

  private View imgClearNewPwdView;

  private View imgClearCheckPwdView;

  private View tvSubmitView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent or the view has the wrong type, so
    // a layout mismatch fails while binding.
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtCheckPwd = Utils.findRequiredViewAsType(source, R.id.et_check_pwd, "field 'mEtCheckPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_old_pwd, "field 'mImgClearOldPwd' and method 'onClick'");
    target.mImgClearOldPwd = Utils.castView(view, R.id.img_clear_old_pwd, "field 'mImgClearOldPwd'", ImageView.class);
    imgClearOldPwdView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap on submit
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_new_pwd, "field 'mImgClearNewPwd' and method 'onClick'");
    target.mImgClearNewPwd = Utils.castView(view, R.id.img_clear_new_pwd, "field 'mImgClearNewPwd'", ImageView.class);
    imgClearNewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_check_pwd, "field 'mImgClearCheckPwd' and method 'onClick'");
    target.mImgClearCheckPwd = Utils.castView(view, R.id.img_clear_check_pwd, "field 'mImgClearCheckPwd'", ImageView.class);
    imgClearCheckPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtCheckPwd = null;
    target.mImgClearOldPwd = null;
    target.mImgClearNewPwd = null;
    target.mImgClearCheckPwd = null;
    target.mTvSubmit = null;

    // Detaching the listeners removes the anonymous listeners' references to the activity through
    // target.
    imgClearOldPwdView.setOnClickListener(null);
    imgClearOldPwdView = null;
    imgClearNewPwdView.setOnClickListener(null);
    imgClearNewPwdView = null;
    imgClearCheckPwdView.setOnClickListener(null);
    imgClearCheckPwdView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
