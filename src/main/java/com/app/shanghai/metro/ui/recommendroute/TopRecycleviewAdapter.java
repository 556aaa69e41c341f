/*
 * RecyclerView adapter over a list of Segment items that uses the given row layout. Because
 * convert is empty, each row shows only what the layout itself contains and no Segment data is
 * bound.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.app.shanghai.metro.output.Segment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopRecycleviewAdapter extends BaseQuickAdapter<Segment, BaseViewHolder> {

	public TopRecycleviewAdapter(@LayoutRes int layoutResId, @Nullable List<Segment> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Segment item) {
	}
}
