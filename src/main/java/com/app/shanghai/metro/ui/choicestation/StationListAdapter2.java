/*
 * Binds stations grouped by first letter. Each row shows the station name and one bordered text
 * badge per line, and the first row of each letter group also shows that letter as a header. The
 * SectionIndexer methods use the first letter's char code as the section number.
 * getSectionForPosition and getPositionForSection together decide which rows get a header. A
 * header appears only at the first row carrying a letter, so rows sharing a letter must be
 * adjacent.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

@Deprecated
public class StationListAdapter2 extends BaseQuickAdapter<Station, BaseViewHolder>  implements SectionIndexer{

    public StationListAdapter2(ArrayList<Station> data) {
        super(R.layout.item_choice_station_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {
        helper.setText(R.id.tv_station_name, item.stName);
        // The section is the char code of firstLetter, e.g. "B" gives 66.
        int section = getSectionForPosition(helper.getLayoutPosition());//获取索引号
        // A row is a header when it is the first row whose upper-cased first letter matches; e.g.
        // with letters A, A, B, rows 0 and 2 get headers.
        if (helper.getLayoutPosition() == getPositionForSection(section)) {
            helper.setText(R.id.tv_station_index, item.firstLetter);
            helper.setVisible(R.id.tv_station_index, true);
            helper.setVisible(R.id.tv_line_top, false);

            // The "#" group shows a string resource label instead of the raw symbol.
            if (TextUtils.equals("#", item.firstLetter)) {
                helper.setText(R.id.tv_station_index, R.string.station_choice_letter_other);
            }


        } else {
            helper.setVisible(R.id.tv_line_top, true);
            helper.setVisible(R.id.tv_station_index, false);
        }

        LinearLayout lineLayout = helper.getView(R.id.layout_line);
        setLineIcon(lineLayout, item.lines);
        // Clicks on layout_station are reported through the adapter's child-click listener.
        helper.addOnClickListener(R.id.layout_station);

    }

    @Override
    public Object[] getSections() {
        // Returns an empty array; headers come from convert through the two mapping methods
        // instead.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan over all items, so each header check costs time in proportion to the list
        // length; -1 is returned when no item starts with that letter, and it never matches a row
        // position.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).firstLetter;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return mData.get(position).firstLetter.charAt(0);
    }

    private void setLineIcon(LinearLayout lineLayout, String lineStr) {
        lineLayout.removeAllViews();

        if (!TextUtils.isEmpty(lineStr)) {
            String[] lines = lineStr.split(",");
            //对所有的线路号进行排序
            Arrays.sort(lines);

            for (int i = 0; i < lines.length; i++) {
                // Each line gets its own inflated badge; because it is inflated with a null
                // parent, its layout params are set by hand below.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.include_station, null);
                TextView tvLine = inflate.findViewById(R.id.tv_include_line);
                // getLineColor gives a color resource id, resolved here for the text and passed to
                // setBgDrawableColor for the border.
                int color = ResourceUtils.getLineColor(lines[i]);
                tvLine.setBackgroundDrawable(setBgDrawableColor(color));
                tvLine.setTextColor(mContext.getResources().getColor(color));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20, 0, 0, 0);
                inflate.setLayoutParams(lp);

                tvLine.setText(ResourceUtils.getLineName(lines[i]));
                lineLayout.addView(inflate);
            }
        }
    }

    /**
     * Builds a white rounded-rectangle background with a 2-pixel border in the line's color;
     * lineColor must be a color resource id, not a color value.
     */
    public GradientDrawable setBgDrawableColor(int lineColor) {

        int strokeWidth = 2;       // 边框粗细
        int roundRadius = 10;     //圆角半径
        int fillColor = Color.parseColor("#ffffff"); // 内部填充颜色

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(roundRadius);
        gd.setStroke(strokeWidth, mContext.getResources().getColor(lineColor));
        return gd;
    }


}
