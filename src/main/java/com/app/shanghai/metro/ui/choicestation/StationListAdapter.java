/*
 * Binds stations into rows of a single line's station list. Each row shows the station name and
 * small icons for the lines that serve it. The line set through setLineNo is left out of every
 * row's icons. The index letter is always hidden, and the top element is hidden only on the first
 * row.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class StationListAdapter extends BaseQuickAdapter<Station, BaseViewHolder> {

    /**
     * Line number to skip when drawing icons; it is null until setLineNo is called, and then no
     * icon is skipped.
     */
    private String mLineNo;

    public StationListAdapter(ArrayList<Station> data) {
        super(R.layout.item_choice_station_adapter, data);
    }

    public void setLineNo(String lineNo) {
        mLineNo = lineNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {
        helper.setText(R.id.tv_station_name, item.stName);
        helper.setVisible(R.id.tv_station_index, false);
        // The first row has nothing above it, so its top element is hidden; other rows must set it
        // visible again because views are recycled.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.tv_line_top, false);
        } else {
            helper.setVisible(R.id.tv_line_top, true);
        }

        LinearLayout lineLayout = helper.getView(R.id.layout_line);
        setLineIcon(lineLayout, item.lines);

    }



    private void setLineIcon(LinearLayout lineLayout, String lineStr) {
        // Rows are recycled, so icons from a previously bound station are cleared before new ones
        // are added.
        lineLayout.removeAllViews();

        if (!TextUtils.isEmpty(lineStr)) {
            // Sorting is by string, so "3,1,10" gives "1","10","3"; with mLineNo "1", only icons
            // for 10 and 3 are added.
            String[] lines = lineStr.split(",");
            //对所有的线路号进行排序
            Arrays.sort(lines);

            for (int i = 0; i < lines.length; i++) {
                if (!TextUtils.equals(mLineNo, lines[i])) {
                    ImageView imgIcon = new ImageView(mContext);
                    imgIcon.setImageResource(ResourceUtils.getLineNumIcon(lines[i]));

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(10, 5, 10, 5);
                    imgIcon.setLayoutParams(lp);
                    lineLayout.addView(imgIcon);
                }

            }
        }
    }
}
