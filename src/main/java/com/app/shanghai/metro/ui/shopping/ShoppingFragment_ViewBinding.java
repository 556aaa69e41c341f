/*
 * Connects a ShoppingFragment's view fields to the views in its inflated layout and sends clicks
 * back to it. The constructor looks up each required view by id in source, casts it where a typed
 * field needs it, and assigns it into the target. The four category radio buttons and the position
 * row also get a debouncing click listener that forwards to target.onViewClicked. Those clickable
 * views are kept in this object's own fields so that unbind can detach their listeners. unbind
 * must follow construction and may run only once: it clears every field it set, removes the
 * listeners and drops target.
 */
package com.app.shanghai.metro.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class ShoppingFragment_ViewBinding<T extends ShoppingFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null to refuse a second call.
   */
  protected T target;

  /**
   * Kept so unbind can reach each clickable view and clear its listener; the position row, held in
   * mOtherClickView, has no field on the target at all.
   */
  private View mRbCateringView;

  private View mRbScenicView;

  private View mRbHotelView;

  private View mRbPlayView;

  private View mOtherClickView;

  @UiThread
  public ShoppingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at once with the quoted description if an id is absent from source
    // or has the wrong view type, instead of leaving a null field to fail later.
    target.mImgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'mImgDown'", ImageView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mImgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolBarLayout'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mSearchLayout'", LinearLayout.class);
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'mTabRadioGroup'", RadioGroup.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both purposes: the view is found once, cast to RadioButton for
    // mRbCatering, and kept in mRbCateringView for unbind.
    view = Utils.findRequiredView(source, R.id.rb_catering, "field 'mRbCatering' and method 'onViewClicked'");
    target.mRbCatering = Utils.castView(view, R.id.rb_catering, "field 'mRbCatering'", RadioButton.class);
    mRbCateringView = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick. All five
    // listeners forward to the same target.onViewClicked, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_scenic, "field 'mRbScenic' and method 'onViewClicked'");
    target.mRbScenic = Utils.castView(view, R.id.rb_scenic, "field 'mRbScenic'", RadioButton.class);
    mRbScenicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hotel, "field 'mRbHotel' and method 'onViewClicked'");
    target.mRbHotel = Utils.castView(view, R.id.rb_hotel, "field 'mRbHotel'", RadioButton.class);
    mRbHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_play, "field 'mRbPlay' and method 'onViewClicked'");
    target.mRbPlay = Utils.castView(view, R.id.rb_play, "field 'mRbPlay'", RadioButton.class);
    mRbPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The position row is bound for clicks only, so there is no cast and no target field.
    view = Utils.findRequiredView(source, R.id.layout_position, "method 'onViewClicked'");
    mOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target already null and throws here, before it could call
    // setOnClickListener on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the fragment drop its view references once its view is gone.
    target.mImgDown = null;
    target.mTvPosition = null;
    target.mEtSearch = null;
    target.mImgClear = null;
    target.mToolBarLayout = null;
    target.mSearchLayout = null;
    target.mTopLine = null;
    target.mBottomLine = null;
    target.mTabRadioGroup = null;
    target.mPullToRefresh = null;
    target.mRecyclerView = null;
    target.mRbCatering = null;
    target.mRbScenic = null;
    target.mRbHotel = null;
    target.mRbPlay = null;

    // Each listener captured target, so it is removed before the reference is dropped; otherwise
    // the view would keep the fragment reachable.
    mRbCateringView.setOnClickListener(null);
    mRbCateringView = null;
    mRbScenicView.setOnClickListener(null);
    mRbScenicView = null;
    mRbHotelView.setOnClickListener(null);
    mRbHotelView = null;
    mRbPlayView.setOnClickListener(null);
    mRbPlayView = null;
    mOtherClickView.setOnClickListener(null);
    mOtherClickView = null;

    // Cleared last, so the guard above trips only after a full unbind.
    this.target = null;
  }
}
