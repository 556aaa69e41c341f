package com.app.shanghai.metro.ui.recommendroute;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class RecommendRouteAct_ViewBinding<T extends RecommendRouteAct> implements Unbinder {
  protected T target;

  private View view604962960;

  private View view604962961;

  private View view604963466;

  private View view604962963;

  @UiThread
  public RecommendRouteAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_pos, "field 'mTvStartPos' and method 'onViewClicked'");
    target.mTvStartPos = Utils.castView(view, R.id.tv_start_pos, "field 'mTvStartPos'", TextView.class);
    view604962960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_pos, "field 'mTvEndPos' and method 'onViewClicked'");
    target.mTvEndPos = Utils.castView(view, R.id.tv_end_pos, "field 'mTvEndPos'", TextView.class);
    view604962961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trip, "method 'onViewClicked'");
    view604963466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view604962963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefresh = null;
    target.mTvStartPos = null;
    target.mTvEndPos = null;
    target.mTvStartTime = null;
    target.mRecyclerView = null;

    view604962960.setOnClickListener(null);
    view604962960 = null;
    view604962961.setOnClickListener(null);
    view604962961 = null;
    view604963466.setOnClickListener(null);
    view604963466 = null;
    view604962963.setOnClickListener(null);
    view604962963 = null;

    this.target = null;
  }
}
