/*
 * Attaches the tab strip and the content list of a SuggestionTypeAct to its fields, using the
 * inflated layout passed to the constructor. unbind sets those fields to null so the activity no
 * longer holds its views. unbind may run only once; a second call throws because the target is
 * already cleared.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.SlidingTabStrip;

public class SuggestionTypeAct_ViewBinding<T extends SuggestionTypeAct> implements Unbinder {
  protected T target;

  @UiThread
  public SuggestionTypeAct_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an error naming the field when the id is missing from the layout or the view has a
    // different type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabStrip.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewContent, "field 'mRecyclerViewContent'", RecyclerView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mRecyclerViewContent = null;

    this.target = null;
  }
}
