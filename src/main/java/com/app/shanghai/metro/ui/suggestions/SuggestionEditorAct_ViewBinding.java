/*
 * Fills the activity's annotated view fields from a root view and forwards clicks on the submit
 * and clear views to the activity's onClick. The constructor looks up each view by id and throws
 * if one is missing. It keeps the two clickable views so that unbind can detach their listeners.
 * unbind nulls every field and may run only once per binding.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class SuggestionEditorAct_ViewBinding<T extends SuggestionEditorAct> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the submit and clear views so that unbind can remove their click
   * listeners.
   */
  private View view604963101;

  private View view604963100;

  @UiThread
  public SuggestionEditorAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtProblemInfo = Utils.findRequiredViewAsType(source, R.id.et_problem_info, "field 'mEtProblemInfo'", EditText.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtContactNo = Utils.findRequiredViewAsType(source, R.id.et_contact_no, "field 'mEtContactNo'", EditText.class);
    target.mTvSuggestionType = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_type, "field 'mTvSuggestionType'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    view604963101 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, before
    // its reset runs on the main thread, so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCountNo = Utils.findRequiredViewAsType(source, R.id.tv_count_no, "field 'mTvCountNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_info, "field 'mTvClearInfo' and method 'onClick'");
    target.mTvClearInfo = Utils.castView(view, R.id.tv_clear_info, "field 'mTvClearInfo'", TextView.class);
    view604963100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLaySuggestionInfo = Utils.findRequiredViewAsType(source, R.id.lay_suggestion_info, "field 'mLaySuggestionInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtProblemInfo = null;
    target.mImageRecyclerView = null;
    target.mEtUserName = null;
    target.mEtContactNo = null;
    target.mTvSuggestionType = null;
    target.mBtnSubmit = null;
    target.mTvCountNo = null;
    target.mTvClearInfo = null;
    target.mLaySuggestionInfo = null;

    // Listeners are removed from the stored views so those views no longer reach the activity
    // after unbinding.
    view604963101.setOnClickListener(null);
    view604963101 = null;
    view604963100.setOnClickListener(null);
    view604963100 = null;

    this.target = null;
  }
}
