/*
 * Fills one list row per route segment of the recommended-route detail screen. It takes the line
 * icon, colors, direction, stops, times and intermediate stops from each segment's first busline,
 * and adds a walk or transfer row. convert runs for each bound row and ends by calling
 * setUporDown, which switches the row between a collapsed and an expanded state held in the row's
 * ToggleButton; clicks on the line icon or the via count call it again. mDepartureTime, set
 * through setDepartureTime, feeds the not-running check and the presenter request that setUporDown
 * may send. setWalkOrTransfer reads neighbouring segments from mSegmentList, so that list must
 * match the adapter's data.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Busline;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.ViaStops;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

public class RecommendRouteDetailAdapter extends BaseQuickAdapter<Segment, BaseViewHolder> {
    /**
     * Stays null until setDepartureTime is called; while it is null or empty the not-running check
     * is skipped and null is passed to the presenter.
     */
    private String mDepartureTime;
    List<Segment> mSegmentList;
    /**
     * Null when the one-argument constructor is used, and then setUporDown never asks for run
     * info.
     */
    RecommendRouteDetailPresenter presenter;

    public RecommendRouteDetailAdapter(@Nullable List<Segment> segments) {
        super(R.layout.item_route_segment, segments);
        this.mSegmentList = segments;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public RecommendRouteDetailAdapter(RecommendRouteDetailPresenter routePresenter, @Nullable List<Segment> segments) {
        super(R.layout.item_route_segment, segments);
        this.mSegmentList = segments;
        this.presenter = routePresenter;
    }

    /**
     * Returns the first busline's line number. As a side effect it shows the icon container
     * (VISIBLE, 0), or makes it INVISIBLE (4) so it keeps its space when there is no busline. An
     * empty line number falls back to "99"; with no busline it returns "", which is still passed
     * on to ResourceUtils.
     */
    String getLineNo(BaseViewHolder helper, Segment item) {
        String lineNo;
        if(item.buslineList != null && item.buslineList.size() != 0) {
            helper.getView(R.id.ll_line_icon).setVisibility(0);
            if(TextUtils.isEmpty((item.buslineList.get(0)).lineNo)) {
                lineNo = "99";
            }
            else {
                lineNo = (item.buslineList.get(0)).lineNo;
            }

            return lineNo;
        }

        helper.getView(R.id.ll_line_icon).setVisibility(4);
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, Segment item) {
        String lineNo = this.getLineNo(helper, item);
        // lineColor is a color resource id, not a color value, so it goes straight to
        // setBackgroundRes and through getColor where a packed color is needed. The two circle
        // backgrounds are mutated before recoloring, so the change stays on this row's drawable
        // and does not reach the instance shared with other rows.
        int lineColor = ResourceUtils.getLineColor(lineNo);
        helper.setImageResource(R.id.iv_line_icon, ResourceUtils.getLineImage(lineNo));
        helper.setBackgroundRes(R.id.view_line_a, lineColor);
        helper.setBackgroundRes(R.id.view_line_b, lineColor);
        helper.setBackgroundRes(R.id.view_line_c, lineColor);
        helper.setBackgroundRes(R.id.view_line_d, lineColor);
        ((GradientDrawable)helper.getView(R.id.tv_start_circle).getBackground().mutate()).setColor(this.mContext.getResources().getColor(lineColor));
        ((GradientDrawable)helper.getView(R.id.tv_end_circle).getBackground().mutate()).setColor(this.mContext.getResources().getColor(lineColor));
        if(item.buslineList != null && item.buslineList.size() > 0) {
            Busline busline = item.buslineList.get(0);
            helper.setText(R.id.tv_line_direction, this.mContext.getString(R.string.route_line_direction, new Object[]{busline.nameShort, busline.lastStName}));
            if(TextUtils.isEmpty(item.entranceName)) {
                helper.setText(R.id.tv_departure_stop, busline.departureStop);
            }
            else {
                helper.setText(R.id.tv_departure_stop, this.mContext.getString(R.string.route_departure_entrance, new Object[]{busline.departureStop, item.entranceName}));
            }

            // The via count and the expand toggle appear only for a non-empty viaNum other than
            // "0". The count shown is viaNum plus one, so "3" displays 4, and a non-numeric value
            // throws NumberFormatException from Integer.valueOf.
            if(!TextUtils.isEmpty(busline.viaNum) && !"0".equals(busline.viaNum)) {
                helper.setVisible(R.id.tv_via_num, true);
                helper.setVisible(R.id.tg_lines_ctrl, true);
                helper.setText(R.id.tv_via_num, this.mContext.getString(R.string.route_via_num, new Object[]{(Integer.valueOf(busline.viaNum).intValue() + 1) + ""}));
                helper.getView(R.id.ll_line_icon).setEnabled(true);
                helper.getView(R.id.tv_via_num).setEnabled(true);
            }
            else {
                helper.setVisible(R.id.tv_via_num, false);
                helper.setVisible(R.id.tg_lines_ctrl, false);
                // Without a via count, the icon and the count are disabled only when isMetro is
                // "1"; otherwise their enabled state is left unchanged.
                if("1".equals(item.buslineList.get(0).isMetro)) {
                    helper.getView(R.id.ll_line_icon).setEnabled(false);
                    helper.getView(R.id.tv_via_num).setEnabled(false);
                }
            }

            helper.setText(R.id.tv_first_time, DateUtils.changeTimeHHmm(busline.startTime));
            // A negative result from comparing start with end puts the next-day string in front of
            // the last time.
            if(DateUtils.getTimeCompare(busline.startTime, busline.endTime) < 0) {
                helper.setText(R.id.tv_last_time, this.mContext.getString(R.string.next_day) + DateUtils.changeTimeHHmm(busline.endTime));
            }
            else {
                helper.setText(R.id.tv_last_time, DateUtils.changeTimeHHmm(busline.endTime));
            }

            // The nearest-train text is set only when at least one of the two times is present.
            if(!TextUtils.isEmpty(busline.near1st) || !TextUtils.isEmpty(busline.near2nd)) {
                helper.setText(R.id.tv_near_time, this.mContext.getString(R.string.route_near_train, new Object[]{DateUtils.changeTimeHHmm(busline.near1st), DateUtils.changeTimeHHmm(busline.near2nd)}));
            }

            // This check needs all three times. Which test applies depends on how start compares
            // with end: when that result is positive, either departure test alone marks the line
            // not running, otherwise both tests must hold. A match overwrites the nearest-train
            // text set above.
            if(!TextUtils.isEmpty(this.mDepartureTime) && !TextUtils
                    .isEmpty(busline.startTime) && !TextUtils.isEmpty(busline.endTime)) {
                if(DateUtils.getTimeCompare(busline.startTime, busline.endTime) > 0) {
                    if(DateUtils.getTimeCompare(busline.startTime, this.mDepartureTime) < 0 || DateUtils
                            .getTimeCompare(busline.endTime, this.mDepartureTime) > 0) {
                        helper.setText(R.id.tv_near_time, this.mContext.getString(R.string.route_not_running));
                    }
                }
                else if(DateUtils.getTimeCompare(busline.startTime, this.mDepartureTime) < 0 && DateUtils
                        .getTimeCompare(busline.endTime, this.mDepartureTime) > 0) {
                    helper.setText(R.id.tv_near_time, this.mContext.getString(R.string.route_not_running));
                }
            }

            if(TextUtils.isEmpty(item.exitName)) {
                helper.setText(R.id.tv_arrival_stop, busline.arrivalStop);
            }
            else {
                helper.setText(R.id.tv_arrival_stop, this.mContext.getString(R.string.route_arrival_exit, new Object[]{busline.arrivalStop, item.exitName}));
            }

            this.setViaStopInfo((LinearLayout)helper.getView(R.id.ll_via_stops), busline, lineColor);
        }
        else {
            helper.setVisible(R.id.ll_line_icon, false);
        }

        this.setWalkOrTransfer(helper, item);
        // The toggle is forced to checked before setUporDown, so every bind enters the collapsing
        // branch, which unchecks it and hides the via stops whatever state the recycled view was
        // in.
        ToggleButton tgLinesCtrl = (ToggleButton)helper.getView(R.id.tg_lines_ctrl);
        tgLinesCtrl.setChecked(true);
        this.setUporDown(helper, item, tgLinesCtrl);
        // Both click targets call setUporDown with this bind's helper, item and toggle;
        // setOnClickListener replaces the listener left by an earlier bind of a recycled row.
        helper.getView(R.id.ll_line_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                RecommendRouteDetailAdapter.this.setUporDown(helper, item, tgLinesCtrl);
            }
        });
        helper.getView(R.id.tv_via_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                RecommendRouteDetailAdapter.this.setUporDown(helper, item, tgLinesCtrl);
            }
        });
    }

    /**
     * Builds a new drawable on each call: white fill, corner radius 16 and a stroke of 4 pixels in
     * the line color resource, so every via-stop circle gets its own instance.
     */
    public GradientDrawable setBgDrawanleColor(int lineColor) {
        int strokeWidth = 4;
        int cornerRadius = 16;
        int fillColor = Color.parseColor("#ffffff");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, this.mContext.getResources().getColor(lineColor));
        return drawable;
    }

    public void setDepartureTime(String departureTime) {
        this.mDepartureTime = departureTime;
    }

    /**
     * Treats the toggle's checked flag as the current state and inverts it.
     */
    public void setUporDown(BaseViewHolder helper, Segment item, ToggleButton tgLinesCtrl) {
        String startText;
        if(tgLinesCtrl.isChecked()) {
            startText = ((TextView)helper.getView(R.id.tv_first_time)).getText().toString();
            String endText = ((TextView)helper.getView(R.id.tv_last_time)).getText().toString();
            // When either time field is still empty and both a presenter and a busline exist, the
            // presenter is given the three text views to fill for the first busline.
            if((TextUtils.isEmpty(startText)) || TextUtils.isEmpty(endText)) {
                if(item.buslineList != null && item.buslineList.size() > 0 && this.presenter != null) {
                    this.presenter.getlineruninfoGet(this.mDepartureTime, (TextView)helper.getView(R.id.tv_first_time), (TextView)helper
                            .getView(R.id.tv_last_time), (TextView)helper.getView(R.id.tv_near_time), item.buslineList.get(0));
                }
            }

            tgLinesCtrl.setChecked(false);
            helper.setVisible(R.id.ll_via_stops, false);
            helper.getView(R.id.iv_near_time).setVisibility(4);
            helper.getView(R.id.tv_near_time).setVisibility(4);
            // Both branches show the run-time rows. They differ only in the nearest-train time,
            // which is shown again for an isMetro other than "0" when viaNum is empty or "0"; the
            // early return skips hiding it again.
            if(item.buslineList != null && item.buslineList.size() > 0 && "0".equals(item.buslineList.get(0).isMetro)) {
                helper.setVisible(R.id.ll_run_time, true);
                helper.setVisible(R.id.view_run_time, true);
            }
            else {
                helper.setVisible(R.id.ll_run_time, true);
                helper.setVisible(R.id.view_run_time, true);
                if(item.buslineList == null || item.buslineList.size() <= 0 || (TextUtils
                        .isEmpty(item.buslineList.get(0).viaNum)) || "0".equals(
                        item.buslineList.get(0).viaNum)) {
                    helper.getView(R.id.iv_near_time).setVisibility(0);
                    helper.getView(R.id.tv_near_time).setVisibility(0);
                    return;
                }

                helper.getView(R.id.iv_near_time).setVisibility(4);
                helper.getView(R.id.tv_near_time).setVisibility(4);
            }
        }
        else {
            // Expanding shows the via stops and the nearest time. For isMetro "0", the run-time
            // rows are hidden when via stops exist, otherwise the nearest time is hidden again;
            // other segments keep the run-time rows.
            tgLinesCtrl.setChecked(true);
            helper.getView(R.id.ll_via_stops).setVisibility(0);
            helper.getView(R.id.iv_near_time).setVisibility(0);
            helper.getView(R.id.tv_near_time).setVisibility(0);
            if(item.buslineList != null && item.buslineList.size() > 0 && "0".equals(item.buslineList
                    .get(0).isMetro)) {
                if(item.buslineList.get(0).viaStopsList != null && item.buslineList
                        .get(0).viaStopsList.size() > 0) {
                    helper.setVisible(R.id.ll_run_time, false);
                    helper.setVisible(R.id.view_run_time, false);
                }
                else {
                    helper.getView(R.id.iv_near_time).setVisibility(4);
                    helper.getView(R.id.tv_near_time).setVisibility(4);
                }

                return;
            }

            helper.setVisible(R.id.ll_run_time, true);
            helper.setVisible(R.id.view_run_time, true);
            return;
        }
    }

    /**
     * Shows the walk row only when distance is non-empty, with the duration formatted by
     * DateUtils.date2HHMM. The transfer wording and icon are used only when all of these hold:
     * this segment's first busline has isMetro "1", its adapter position is above 1, mSegmentList
     * has an entry at position minus 2 with a busline list, and the entry at position minus 1
     * starts with an isMetro "1" busline. Every other case gets the walk wording. Example: at
     * position 3, the entries at indices 1 and 2 are checked.
     */
    public void setWalkOrTransfer(BaseViewHolder helper, Segment item) {
        if(!TextUtils.isEmpty(item.distance)) {
            helper.getView(R.id.ll_walk).setVisibility(0);
            String duration = DateUtils.date2HHMM(item.duration);
            if(item.buslineList == null || item.buslineList.size() <= 0 || helper
                    .getAdapterPosition() <= 1 || !"1".equals(
                    item.buslineList.get(0).isMetro)) {
                helper.setText(R.id.tv_walk_info, this.mContext.getString(R.string.route_walk_info, new Object[]{item.distance, duration}));
                helper.setVisible(R.id.iv_walk, true);
                helper.setVisible(R.id.iv_transfer, false);
            }
            else if(this.mSegmentList.size() <= helper.getAdapterPosition() - 2 || this.mSegmentList.get(helper
                    .getAdapterPosition() - 2).buslineList == null || !"1".equals(
                    this.mSegmentList.get(helper.getAdapterPosition() - 1).buslineList.get(0).isMetro)) {
                helper.setText(R.id.tv_walk_info, this.mContext.getString(R.string.route_walk_info, new Object[]{item.distance, duration}));
                helper.setVisible(R.id.iv_walk, true);
                helper.setVisible(R.id.iv_transfer, false);
            }
            else {
                helper.setText(R.id.tv_walk_info, this.mContext.getString(R.string.route_transfer_info, new Object[]{item.distance, duration}));
                helper.setVisible(R.id.iv_transfer, true);
                helper.setVisible(R.id.iv_walk, false);
            }

            return;
        }

        helper.setVisible(R.id.ll_walk, false);
    }

    /**
     * Clears the container first, because a recycled row still holds the previous item's stop
     * views. It then inflates one row per via stop, with the top and bottom lines and the circle
     * in the line color and the stop's viaName as text. A null or empty list leaves the container
     * empty.
     */
    private void setViaStopInfo(LinearLayout llRoute, Busline busline, int lineColor) {
        if(busline.viaStopsList == null || busline.viaStopsList.size() == 0) {
            llRoute.removeAllViews();
            return;
        }

        llRoute.removeAllViews();
        Iterator<ViaStops> iterator = busline.viaStopsList.iterator();
        while(iterator.hasNext()) {
            View stopView = LayoutInflater.from(this.mContext).inflate(R.layout.item_route_via_stop, null);
            TextView tvLineTop = (TextView)stopView.findViewById(R.id.tv_stop_line_top);
            TextView tvCircle = (TextView)stopView.findViewById(R.id.tv_stop_circle);
            TextView tvLineBottom = (TextView)stopView.findViewById(R.id.tv_stop_line_bottom);
            TextView tvStopName = (TextView)stopView.findViewById(R.id.tv_stop_name);
            tvLineTop.setBackgroundColor(this.mContext.getResources().getColor(lineColor));
            tvLineBottom.setBackgroundColor(this.mContext.getResources().getColor(lineColor));
            tvCircle.setBackgroundDrawable(this.setBgDrawanleColor(lineColor));
            tvStopName.setText(iterator.next().viaName);
            llRoute.addView(stopView);
        }
    }
}
