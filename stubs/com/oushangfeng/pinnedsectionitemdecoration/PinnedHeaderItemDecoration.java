/*
 * Replacement for PinnedSectionItemDecoration's pinned header: draws, over the top of a vertical list,
 * the last row of the header type at or above the first visible row, pushed up by the next header.
 */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHeaderType;
    private RecyclerView.ViewHolder mHeader;
    private int mHeaderPosition = -1;

    private PinnedHeaderItemDecoration(int headerType) {
        mHeaderType = headerType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (position >= 0 && adapter.getItemViewType(position) != mHeaderType) {
            position--;
        }
        if (position < 0) {
            return;
        }
        if (mHeader == null || mHeaderPosition != position) {
            mHeader = adapter.createViewHolder(parent, mHeaderType);
            adapter.bindViewHolder(mHeader, position);
            mHeaderPosition = position;
        }
        View header = mHeader.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, width, header.getMeasuredHeight());
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition >= 0 && adapter.getItemViewType(childPosition) == mHeaderType) {
                offset = Math.min(0, child.getTop() - header.getMeasuredHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }

    public static class Builder {
        private final int mHeaderType;

        public Builder(int headerType) {
            mHeaderType = headerType;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(mHeaderType);
        }
    }
}
