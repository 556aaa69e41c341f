/*
 * Binds CollectionActivity's views by id from a source view, and sends clicks on the left title,
 * right title, list tab and line tab to onViewClicked. The constructor fills the activity's fields
 * and keeps each clickable view, so unbind can detach its listener. unbind then nulls the fields
 * and the target, and can run only once.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

@SuppressWarnings("all")
public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  private View view604962938;

  private View view604962941;

  private View view604962942;

  private View view604962945;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'onViewClicked'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view604962938 = view;
    // ButterKnife's debouncing listener calls doClick, which passes the clicked view to
    // onViewClicked.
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
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mEmptyCollectLayout = Utils.findRequiredViewAsType(source, R.id.empty_collect_layout, "field 'mEmptyCollectLayout'", LinearLayout.class);
    target.mRgCollect = Utils.findRequiredViewAsType(source, R.id.rg_collect, "field 'mRgCollect'", RadioGroup.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'mRecyclerView'", RecyclerView.class);
    // tv_list and tv_line have no field on the activity; they are kept here only so unbind can
    // clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_list, "method 'onViewClicked'");
    view604962941 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_line, "method 'onViewClicked'");
    view604962942 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_right_title, "method 'onViewClicked'");
    view604962945 = view;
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
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLeftTitle = null;
    target.mTvCenterTitle = null;
    target.mEmptyCollectLayout = null;
    target.mRgCollect = null;
    target.mTvRightTitle = null;
    target.mRecyclerView = null;

    // Clearing the listeners stops the views from holding references back to the activity.
    view604962938.setOnClickListener(null);
    view604962938 = null;
    view604962941.setOnClickListener(null);
    view604962941 = null;
    view604962942.setOnClickListener(null);
    view604962942 = null;
    view604962945.setOnClickListener(null);
    view604962945 = null;

    this.target = null;
  }
}
