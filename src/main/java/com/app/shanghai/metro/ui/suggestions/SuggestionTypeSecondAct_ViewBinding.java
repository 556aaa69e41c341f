/*
 * Attaches the list and the pull-to-refresh container of a SuggestionTypeSecondAct to its fields,
 * using the inflated layout passed to the constructor. unbind sets those fields to null. A second
 * call to unbind throws because the target is already cleared.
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
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class SuggestionTypeSecondAct_ViewBinding<T extends SuggestionTypeSecondAct> implements Unbinder {
  protected T target;

  @UiThread
  public SuggestionTypeSecondAct_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an error naming the field when the id is absent from the layout or the view has a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.mPullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mPullToRefresh = null;

    this.target = null;
  }
}
