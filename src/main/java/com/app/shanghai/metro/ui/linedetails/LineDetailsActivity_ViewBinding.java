/*
 * ButterKnife binding for LineDetailsActivity. The constructor fills mScrollNoticeView and
 * mRecyclerView from the source view and forwards clicks on the notice view to onViewClicked
 * through a debouncing listener. unbind clears both fields, removes the listener and drops the
 * target, so it may be called only once.
 */
package com.app.shanghai.metro.ui.linedetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.R;

public class LineDetailsActivity_ViewBinding<T extends LineDetailsActivity> implements Unbinder {
  protected T target;

  private View view604962983;

  @UiThread
  public LineDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The notice view backs both a field and a click method, so it is looked up once, then cast
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.scrollNoticeView, "field 'mScrollNoticeView' and method 'onViewClicked'");
    // castView throws if the view with id scrollNoticeView is not a ScrollTextView.
    target.mScrollNoticeView = Utils.castView(view, R.id.scrollNoticeView, "field 'mScrollNoticeView'", ScrollTextView.class);
    view604962983 = view;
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollNoticeView = null;
    target.mRecyclerView = null;

    view604962983.setOnClickListener(null);
    view604962983 = null;

    this.target = null;
  }
}
