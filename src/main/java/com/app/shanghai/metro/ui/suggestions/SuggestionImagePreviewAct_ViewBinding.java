/*
 * Attaches the pull-to-refresh container and the list of a SuggestionImagePreviewAct to its
 * fields, using the inflated layout passed to the constructor. unbind later sets those fields to
 * null. unbind works only once: a second call finds the target already cleared and throws
 * IllegalStateException.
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

public class SuggestionImagePreviewAct_ViewBinding<T extends SuggestionImagePreviewAct> implements Unbinder {
  protected T target;

  @UiThread
  public SuggestionImagePreviewAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent from the layout or the view
    // found has a different type.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.mPullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefresh = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
