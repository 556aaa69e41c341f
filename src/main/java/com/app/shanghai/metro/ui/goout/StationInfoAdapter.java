/*
 * Binds each Station to a row layout: title, distance text, a RadioGroup of its lines, and below
 * it a direction panel for one line. convert fills the group through setLinesInfo, which checks
 * the first button. It then fills the panel with setDirectionInfo for the first line, so the
 * button and the panel agree. Later, each button's click listener calls setDirectionInfo again for
 * its own line, which replaces the panel's rows. Both helpers clear their container first because
 * the adapter reuses row views.
 */
package com.app.shanghai.metro.ui.goout;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Direction;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each nearby station as a list row with its name, its distance converted from meters by
 * StringUtils.meterToKilometer, its lines and the next trains of the first line.
 */
public class StationInfoAdapter extends BaseQuickAdapter<Station, BaseViewHolder> {

    public StationInfoAdapter(List<Station> data) {
        super(R.layout.layout_station_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {
        helper.setText(R.id.tv_station_info_title,item.stName);
        helper.setText(R.id.tv_distance_kilometer, StringUtils.meterToKilometer(item.distance));
        setLinesInfo(helper.getView(R.id.rg_station_lines), helper.getView(R.id.ll_directions_info), item.lineList);
        // Assumes lineList holds at least one line; the panel starts on index 0 to match the
        // button that setLinesInfo checks.
        setDirectionInfo(helper.getView(R.id.ll_directions_info), item.lineList.get(0));
    }

    /**
     * 设置路线
     *
     * @param rgStationLines 线路组
     * @param llDirectionsInfo 方向信息
     */
    private void setLinesInfo(RadioGroup rgStationLines, LinearLayout llDirectionsInfo, ArrayList<Line> lineList) {
        // Removes buttons left over from a reused row; otherwise the lines of an earlier station
        // would stay in the group.
        rgStationLines.removeAllViews();
        for (int i = 0; i < lineList.size(); i++) {
            Line line = lineList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.rb_metro_line, null);
            RadioButton rbMetroLine = view.findViewById(R.id.rb_metro_line);
            // The list index becomes the view id, so ids run from 0 to n-1 inside this group and
            // button i stands for lineList.get(i).
            rbMetroLine.setId(i);
            rbMetroLine.setText(ResourceUtils.getLineName(line.lineNo));
            // The line image is given bounds equal to its intrinsic size, which
            // setCompoundDrawables needs in order to draw it; the radio circle is then removed so
            // only this image and the colored text show.
            Drawable drawable = mContext.getResources().getDrawable(ResourceUtils.getLineSelectImage(line.lineNo));
            rbMetroLine.setTextColor(mContext.getResources().getColorStateList(ResourceUtils.getLineSelectColor(line.lineNo)));
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, w, h);
            rbMetroLine.setCompoundDrawables(drawable, null, null, null);
            rbMetroLine.setButtonDrawable(null);
            // Checked before it joins the group, so the first line appears selected when the row
            // is shown.
            if (i == 0) {
                rbMetroLine.setChecked(true);
            }
            rgStationLines.addView(rbMetroLine);
            // The lambda captures this iteration's line and the row's panel, so a click rebuilds
            // the panel for that line.
            rbMetroLine.setOnClickListener(view1 -> {
                setDirectionInfo(llDirectionsInfo,line);
            });
        }
    }


    /**
     * 设置线路的方向信息
     *
     * @param llDirection
     */
    private void setDirectionInfo(LinearLayout llDirection,Line line) {
        // Clears the rows of the line shown before; a null or empty directionList leaves the panel
        // empty.
        llDirection.removeAllViews();
        if (line.directionList == null || line.directionList.size() == 0) {
            return;
        }
        for (int i = 0; i < line.directionList.size(); i++) {
            Direction direction = line.directionList.get(i);

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_next_metro_train, null);
            TextView tvDirectionName = view.findViewById(R.id.tv_direction_name);
            TextView tvStartTime = view.findViewById(R.id.tv_first_time);
            TextView tvEndTime = view.findViewById(R.id.tv_last_time);
            TextView tvNextStationTitle = view.findViewById(R.id.tv_next_station_name);
            TextView tvNextStationName = view.findViewById(R.id.tv_next_station_end);
            TextView tvNextStationInfo = view.findViewById(R.id.tv_metro_next_time);
            View viewHoverLine = view.findViewById(R.id.view_hover_line);
            // Hides the divider of the last direction row, so with two directions only the first
            // row has one.
            if (i == line.directionList.size() -1 ) {
                viewHoverLine.setVisibility(View.GONE);
            }
            /** 线路终点站信息 */
            if (TextUtils.isEmpty(direction.lastStName)) {
                // Without a terminus name, the text depends on upDown. If it equals the localized
                // R.string.up text, the toward-last-station text is shown. Any other value, null
                // included, gives the toward-first-station text.
                if (TextUtils.equals(direction.upDown, mContext.getString(R.string.up))) {
                    tvDirectionName.setText(mContext.getString(R.string.toward_last_station));
                } else {
                    tvDirectionName.setText(mContext.getString(R.string.toward_first_station));
                }
            } else {
                tvDirectionName.setText(String.format(mContext.getString(R.string.head_for_station), direction.lastStName));
            }
            // near1st and near2nd pass through DateUtils.changeTimeHHmm and fill the two
            // placeholders of metro_next_time.
            tvNextStationInfo.setText(String.format(mContext.getString(R.string.metro_next_time), DateUtils.changeTimeHHmm(direction.near1st), DateUtils.changeTimeHHmm(direction.near2nd)));
            tvNextStationName.setText(direction.nextStName);
            tvStartTime.setText( DateUtils.changeTimeHHmm(direction.startTime));
            tvEndTime.setText(DateUtils.changeTimeHHmm(direction.endTime));
            /** 即将到达 */
            if (TextUtils.isEmpty(direction.nextStName)) {
                // An empty nextStName means the train is arriving: the title is hidden and the
                // arriving text takes the name's place, replacing the name set earlier in this
                // loop.
                tvNextStationTitle.setVisibility(View.GONE);
                tvNextStationName.setText(mContext.getString(R.string.train_arriving));
            } else {
                tvNextStationName.setText(direction.nextStName);
            }
            llDirection.addView(view);
        }
    }
}
