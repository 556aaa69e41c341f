/*
 * Connects SuggestionDetailAct's view fields to the inflated layout. The constructor looks up six
 * views by id in source and writes them into the target's fields. unbind sets those fields back to
 * null and drops the target. The binding must be created after the layout exists, and unbind may
 * run only once.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class SuggestionDetailAct_ViewBinding<T extends SuggestionDetailAct> implements Unbinder {
  protected T target;

  @UiThread
  public SuggestionDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing from the layout or the view is not
    // the expected class, and its message names the field.
    target.mTvSuggestTime = Utils.findRequiredViewAsType(source, R.id.tv_suggest_time, "field 'mTvSuggestTime'", TextView.class);
    target.mTvSuggestContent = Utils.findRequiredViewAsType(source, R.id.tv_suggest_content, "field 'mTvSuggestContent'", TextView.class);
    target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'mServiceLayout'", LinearLayout.class);
    target.mResponseLayout = Utils.findRequiredViewAsType(source, R.id.ll_response, "field 'mResponseLayout'", LinearLayout.class);
    target.mTvSuggestContinue = Utils.findRequiredViewAsType(source, R.id.tv_suggest_continue, "field 'mTvSuggestContinue'", TextView.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'mImageRecyclerView'", RecyclerView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSuggestTime = null;
    target.mTvSuggestContent = null;
    target.mServiceLayout = null;
    target.mResponseLayout = null;
    target.mTvSuggestContinue = null;
    target.mImageRecyclerView = null;

    this.target = null;
  }
}
