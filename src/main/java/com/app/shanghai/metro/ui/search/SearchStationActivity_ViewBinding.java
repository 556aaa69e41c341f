/*
 * Binds the search screen's views to a SearchStationActivity. The constructor looks up each
 * required view in the source view by resource id, stores it in the activity's matching field, and
 * gives five views debounced click listeners that all forward to the activity's single
 * onViewClicked method. Those five views are also kept in private fields so that unbind can detach
 * their listeners later. unbind is meant to run once after construction: it nulls the activity's
 * view fields, clears the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.app.shanghai.metro.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.widget.tag.TagListView;
import com.app.shanghai.metro.R;

public class SearchStationActivity_ViewBinding<T extends SearchStationActivity> implements Unbinder {
  /**
   * Held until unbind so its view fields can be nulled; a non-null value means the bindings are
   * still live.
   */
  protected T target;

  /**
   * This field and the next four hold the views that got click listeners, each set once in the
   * constructor, so unbind can remove those listeners.
   */
  private View view604963048;

  private View view604963049;

  private View view604963059;

  private View view604963051;

  private View view604963052;

  @UiThread
  public SearchStationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks the view up by id and casts it to the given class; Butter Knife uses the description
    // string in the exception it throws when the view is missing or has the wrong type.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mEtSearch'", EditText.class);
    // The view is found once and cast separately because the same instance is both stored in a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.search_img_clear, "field 'mImgClear' and method 'onViewClicked'");
    target.mImgClear = Utils.castView(view, R.id.search_img_clear, "field 'mImgClear'", ImageView.class);
    view604963048 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click from
    // any such listener is still being handled, so fast double taps run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, so the activity must tell the clicked views
        // apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.search_tv_cancel, "field 'mTvCancel'", TextView.class);
    view604963049 = view;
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
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mTipsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycle_view, "field 'mTipsRecyclerView'", RecyclerView.class);
    target.mImgSearchStatus = Utils.findRequiredViewAsType(source, R.id.search_img_station_status, "field 'mImgSearchStatus'", ImageView.class);
    target.mTvSearchStatus = Utils.findRequiredViewAsType(source, R.id.search_tv_station_status, "field 'mTvSearchStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_img_clear_history, "field 'mImgClearHistory' and method 'onViewClicked'");
    target.mImgClearHistory = Utils.castView(view, R.id.search_img_clear_history, "field 'mImgClearHistory'", ImageView.class);
    view604963059 = view;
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
    target.mSearchStatusLayout = Utils.findRequiredViewAsType(source, R.id.search_station_status_layout, "field 'mSearchStatusLayout'", RelativeLayout.class);
    target.mTagHistoryRecord = Utils.findRequiredViewAsType(source, R.id.search_tag_history_record, "field 'mTagHistoryRecord'", TagListView.class);
    target.mHistoryRecordLayout = Utils.findRequiredViewAsType(source, R.id.search_history_record_layout, "field 'mHistoryRecordLayout'", LinearLayout.class);
    target.mCollectLayout = Utils.findRequiredViewAsType(source, R.id.search_collect_layout, "field 'mCollectLayout'", LinearLayout.class);
    target.mTvHomeAddr = Utils.findRequiredViewAsType(source, R.id.search_addr_home, "field 'mTvHomeAddr'", TextView.class);
    target.mTvCompanyAddr = Utils.findRequiredViewAsType(source, R.id.search_addr_company, "field 'mTvCompanyAddr'", TextView.class);
    // The home and company items are bound only for clicks and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.search_item_home, "method 'onViewClicked'");
    view604963051 = view;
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
    view = Utils.findRequiredView(source, R.id.search_item_company, "method 'onViewClicked'");
    view604963052 = view;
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
    // The target is cleared at the end of this method, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields keeps the activity from holding the view hierarchy after unbinding.
    target.mEtSearch = null;
    target.mImgClear = null;
    target.mTvCancel = null;
    target.mSearchLayout = null;
    target.mTipsRecyclerView = null;
    target.mImgSearchStatus = null;
    target.mTvSearchStatus = null;
    target.mImgClearHistory = null;
    target.mSearchStatusLayout = null;
    target.mTagHistoryRecord = null;
    target.mHistoryRecordLayout = null;
    target.mCollectLayout = null;
    target.mTvHomeAddr = null;
    target.mTvCompanyAddr = null;

    // The listeners are removed through this object's own view references, which still work after
    // the activity's fields are nulled above; this also drops each listener's captured target
    // reference.
    view604963048.setOnClickListener(null);
    view604963048 = null;
    view604963049.setOnClickListener(null);
    view604963049 = null;
    view604963059.setOnClickListener(null);
    view604963059 = null;
    view604963051.setOnClickListener(null);
    view604963051 = null;
    view604963052.setOnClickListener(null);
    view604963052 = null;

    // Cleared last so that the null check at the top detects a repeated call.
    this.target = null;
  }
}
