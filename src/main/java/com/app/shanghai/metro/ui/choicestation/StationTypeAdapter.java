/*
 * Binds lines as selectable cells showing the short line name. The cell at mSelectIndex is drawn
 * with primary-colored text on white, and all other cells with gray text on the window background.
 */
package com.app.shanghai.metro.ui.choicestation;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Line;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class StationTypeAdapter extends BaseQuickAdapter<Line, BaseViewHolder> {

    /**
     * Starts at 0, so the first cell is drawn as selected until setSelectIndex is called.
     */
    private int mSelectIndex;

    public StationTypeAdapter(ArrayList<Line> data) {
        super(R.layout.item_station_select_adapter, data);
    }

    /**
     * Clears the selection before refreshing the old row so that it redraws unselected, then
     * refreshes the new row; e.g. moving from 2 to 5 rebinds only rows 2 and 5.
     */
    public void setSelectIndex(int selectIndex) {
        int old = mSelectIndex;
        mSelectIndex = -1;
        notifyItemChanged(old);
        mSelectIndex = selectIndex;
        notifyItemChanged(selectIndex);

    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, Line item) {
        helper.setText(R.id.tv_cell_content, item.lineNameShort);
        if (helper.getAdapterPosition() == mSelectIndex) {
            helper.setTextColor(R.id.tv_cell_content, mContext.getResources().getColor(R.color.primary));
            helper.setBackgroundColor(R.id.tv_cell_content, mContext.getResources().getColor(com.app.shanghai.library.R.color.bg_white));
        } else {
            helper.setTextColor(R.id.tv_cell_content, mContext.getResources().getColor(com.app.shanghai.library.R.color.font_gray_3));
            helper.setBackgroundColor(R.id.tv_cell_content, mContext.getResources().getColor(com.app.shanghai.library.R.color.bg_window));
        }

    }
}
