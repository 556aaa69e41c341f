/*
 * Binds the trip screen's views to its activity. The constructor finds seven views, stores three
 * of them as TextView fields on the target, and sends clicks on all seven to the target's single
 * onViewClicked method, which must tell them apart by the View it receives. Each view is also kept
 * in its own field so unbind can detach its listener. unbind may run only once, because a second
 * call finds target null and throws.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class TripActivity_ViewBinding<T extends TripActivity> implements Unbinder {
  /**
   * The activity whose fields are filled here; unbind sets it to null to mark the binding as
   * cleared.
   */
  protected T target;

  private View view2131428040;

  private View view2131428041;

  private View view2131428043;

  private View view2131428042;

  private View view2131428045;

  private View view2131428046;

  private View view2131428047;

  @UiThread
  public TripActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup. findRequiredView fails with the quoted description if
    // an id is missing from the layout, so dropping any of these ids breaks binding at
    // construction.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_pos, "field 'mTvStartPos' and method 'onViewClicked'");
    target.mTvStartPos = Utils.castView(view, R.id.tv_start_pos, "field 'mTvStartPos'", TextView.class);
    view2131428040 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_pos, "field 'mTvEndPos' and method 'onViewClicked'");
    target.mTvEndPos = Utils.castView(view, R.id.tv_end_pos, "field 'mTvEndPos'", TextView.class);
    view2131428041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view2131428043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only click targets: the activity has no field for them, and only
    // fields such as view2131428042 keep them.
    view = Utils.findRequiredView(source, R.id.tv_main_sw_route, "method 'onViewClicked'");
    view2131428042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minimum_time, "method 'onViewClicked'");
    view2131428045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_min_transfer, "method 'onViewClicked'");
    view2131428046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_be_easy, "method 'onViewClicked'");
    view2131428047 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStartPos = null;
    target.mTvEndPos = null;
    target.mTvStartTime = null;

    // Each listener is removed before its reference is dropped, so the view stops holding the
    // anonymous listener, which captures target.
    view2131428040.setOnClickListener(null);
    view2131428040 = null;
    view2131428041.setOnClickListener(null);
    view2131428041 = null;
    view2131428043.setOnClickListener(null);
    view2131428043 = null;
    view2131428042.setOnClickListener(null);
    view2131428042 = null;
    view2131428045.setOnClickListener(null);
    view2131428045 = null;
    view2131428046.setOnClickListener(null);
    view2131428046 = null;
    view2131428047.setOnClickListener(null);
    view2131428047 = null;

    // Clearing target last makes a later unbind call throw instead of touching views that have
    // already been nulled.
    this.target = null;
  }
}
