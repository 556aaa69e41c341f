/*
 * Base for multi-type list adapters with header and data rows. It makes header rows span the full
 * width in grid or staggered layouts through FullSpanUtil. Subclasses register their row layouts
 * in addItemTypes, which the constructor calls.
 */
package com.app.shanghai.metro.ui.metropay.ridingrecord;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends
    BaseMultiItemQuickAdapter<T, BaseViewHolder> {
  /**
   * TYPE_HEADER is the view type that FullSpanUtil spans and that RidingRecordActivity's
   * pinned-header decoration pins. TYPE_DATA is used only by subclasses.
   */
  public static final int TYPE_HEADER = 1;
  public static final int TYPE_DATA = 2;

  public BaseHeaderAdapter(List<T> data) {
    super(data);
    // Runs right after super(data), before any field initialisers of an anonymous or concrete
    // subclass, so implementations should rely only on constants and the adapter itself.
    addItemTypes();
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  protected abstract void addItemTypes();

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Both hooks pass TYPE_HEADER: this one at attach time for the layout manager, the one below
    // for each holder as it enters the window.
    FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
  }

  @Override public void onViewAttachedToWindow(BaseViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
  }
}
