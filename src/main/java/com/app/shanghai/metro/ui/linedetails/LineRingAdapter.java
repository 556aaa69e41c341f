/*
 * Renders the stations of one metro line in a RecyclerView list, where each LineStationBean row
 * picks one of four view types: a single station, two stations side by side, or a single station
 * with one of two ring shapes added. convert dispatches on the view type. Each branch passes a
 * station and its four track views to setStationImage, which draws the segments and marker in
 * mLineColor. It then fills the station name and, for stations whose isTransfer is "1", a transfer
 * label built by setTransferInfo that leaves out mLineNo. A tap on a station row is forwarded to
 * the OnItemClick set through setOnItemClickListener.
 */
package com.app.shanghai.metro.ui.linedetails;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.bean.LineStationBean;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class LineRingAdapter extends BaseMultiItemQuickAdapter<LineStationBean, BaseViewHolder> {
    /**
     * The line whose own number is left out of every transfer label; it is compared as a string
     * against the comma-separated entries of Station.lines.
     */
    private String mLineNo;

    /**
     * Color int applied to track segments, marker strokes and ring borders.
     */
    private int mLineColor;

    /**
     * Null until setOnItemClickListener is called; while it is null, convert attaches no click
     * listeners.
     */
    private OnItemClick mOnItemClick;

    public LineRingAdapter(@Nullable ArrayList<LineStationBean> data, String lineNo, int lineColor) {
        super(data);
        // Types 1 and 3 share one layout; type 3 differs only in what convert hides and shows on
        // it.
        addItemType(1, R.layout.item_one_to_one_line_details_layout);
        addItemType(2, R.layout.item_two_to_two_line_details_layout);
        addItemType(3, R.layout.item_one_to_one_line_details_layout);
        addItemType(4, R.layout.item_one_to_one_ring_line_details_layout);
        mLineNo = lineNo;
        mLineColor = lineColor;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LineStationBean item) {
        // Every case reads element 0 of the row's station list, so each list must be non-empty.
        // Elements may themselves be null, and a null element renders as a blank slot.
        switch (helper.getItemViewType()) {
            case 1://一对一
                Station st = item.getStationList().get(0);
                TextView tvTopLine = helper.getView(R.id.tvTopLine);
                TextView tvBottomLine = helper.getView(R.id.tvBottomLine);
                TextView tvOval = helper.getView(R.id.tvOval);
                TextView tvCircular = helper.getView(R.id.tvCircular);
                setStationImage(st, tvTopLine, tvBottomLine, tvOval, tvCircular);
                if (st != null) {
                    helper.setText(R.id.tvStationName, st.stName);
                    TextView tvTransferInfo = helper.getView(R.id.tvTransferInfo);
                    if (TextUtils.equals("1", st.isTransfer)) {
                        setTransferInfo(tvTransferInfo, st.lines);
                    } else {
                        // Clearing is needed because row views are recycled: a row last bound to a
                        // transfer station would otherwise keep its old label.
                        tvTransferInfo.setText("");
                    }
                }
                if (mOnItemClick != null && st != null) {
                    helper.getView(R.id.llSt).setOnClickListener(view -> mOnItemClick.OnItemClickListener(st));
                }
                break;
            case 2://对称位置（左图右图）
                // A two-station row needs at least two list elements, because get(1) is called
                // below; a null second element leaves the right half blank.
                Station stLeft = item.getStationList().get(0);
                TextView tvLeftTopLine = helper.getView(R.id.tvLeftTopLine);
                TextView tvLeftBottomLine = helper.getView(R.id.tvLeftBottomLine);
                TextView tvLeftOval = helper.getView(R.id.tvLeftOval);
                TextView tvLeftCircular = helper.getView(R.id.tvLeftCircular);
                setStationImage(stLeft, tvLeftTopLine, tvLeftBottomLine, tvLeftOval, tvLeftCircular);
                if (stLeft != null) {
                    helper.setText(R.id.tvLeftStationName, stLeft.stName);
                    TextView tvTransferInfo = helper.getView(R.id.tvLeftTransferInfo);
                    if (TextUtils.equals("1", stLeft.isTransfer)) {
                        setTransferInfo(tvTransferInfo, stLeft.lines);
                    } else {
                        tvTransferInfo.setText("");
                    }
                }
                if (mOnItemClick != null && stLeft != null) {
                    helper.getView(R.id.llLeftSt).setOnClickListener(view -> mOnItemClick.OnItemClickListener(stLeft));
                }
                Station stRight = item.getStationList().get(1);
                TextView tvRightTopLine = helper.getView(R.id.tvRightTopLine);
                TextView tvRightBottomLine = helper.getView(R.id.tvRightBottomLine);
                TextView tvRightOval = helper.getView(R.id.tvRightOval);
                TextView tvRightCircular = helper.getView(R.id.tvRightCircular);
                setStationImage(stRight, tvRightTopLine, tvRightBottomLine, tvRightOval, tvRightCircular);
                if (stRight != null) {
                    helper.setText(R.id.tvRightStationName, stRight.stName);
                    TextView tvTransferInfo = helper.getView(R.id.tvRightTransferInfo);
                    if (TextUtils.equals("1", stRight.isTransfer)) {
                        setTransferInfo(tvTransferInfo, stRight.lines);
                    } else {
                        tvTransferInfo.setText("");
                    }
                } else {
                    // Unlike the left slot, the right one is explicitly emptied and its listener
                    // removed, since a recycled row may have shown a station there before.
                    helper.setText(R.id.tvRightStationName, "");
                    helper.setText(R.id.tvRightTransferInfo, "");
                }
                if (mOnItemClick != null && stRight != null) {
                    helper.getView(R.id.llRightSt).setOnClickListener(view -> mOnItemClick.OnItemClickListener(stRight));
                } else {
                    helper.getView(R.id.llRightSt).setOnClickListener(null);
                }
                break;
            case 3://一对一，带大环
                Station stRing = item.getStationList().get(0);
                TextView tvTopLine1 = helper.getView(R.id.tvTopLine);
                TextView tvBottomLine1 = helper.getView(R.id.tvBottomLine);
                TextView tvOval1 = helper.getView(R.id.tvOval);
                TextView tvCircular1 = helper.getView(R.id.tvCircular);
                TextView tvRingOval = helper.getView(R.id.tvRingOval);
                setStationImage(stRing, tvTopLine1, tvBottomLine1, tvOval1, tvCircular1);
                // This runs after setStationImage because that method makes the bottom line
                // visible again for any non-null station; in the reverse order the segment would
                // be drawn.
                helper.setVisible(R.id.tvBottomLine, false);
                helper.setVisible(R.id.tvRingOval, true);
                // The ring background must be a LayerDrawable holding a GradientDrawable layer
                // with id borderSolid, or these casts throw ClassCastException. Only that layer's
                // stroke is recolored, 3 dp wide.
                LayerDrawable bg = (LayerDrawable) tvRingOval.getBackground();
                GradientDrawable gdBorder = (GradientDrawable) bg.findDrawableByLayerId(R.id.borderSolid);
                gdBorder.setStroke(DimenUtils.dp2px(mContext, 3), mLineColor);
                if (stRing != null) {
                    helper.setText(R.id.tvStationName, stRing.stName);
                    TextView tvTransferInfo = helper.getView(R.id.tvTransferInfo);
                    if (TextUtils.equals("1", stRing.isTransfer)) {
                        setTransferInfo(tvTransferInfo, stRing.lines);
                    } else {
                        tvTransferInfo.setText("");
                    }
                }
                if (mOnItemClick != null && stRing != null) {
                    helper.getView(R.id.llSt).setOnClickListener(view -> mOnItemClick.OnItemClickListener(stRing));
                }
                break;
            case 4://一对一，大环布局
                Station stOneToOneRing = item.getStationList().get(0);
                TextView tvTopLine2 = helper.getView(R.id.tvTopLine);
                TextView tvBottomLine2 = helper.getView(R.id.tvBottomLine);
                TextView tvOval2 = helper.getView(R.id.tvOval);
                TextView tvCircular2 = helper.getView(R.id.tvCircular);
                TextView tvRingCircular = helper.getView(R.id.tvRingCircular);
                setStationImage(stOneToOneRing, tvTopLine2, tvBottomLine2, tvOval2, tvCircular2);
                // Like type 1 but on its own layout, with tvRingCircular shown and its borderSolid
                // layer stroked in the line color; the bottom line keeps whatever setStationImage
                // set.
                helper.setVisible(R.id.tvRingCircular, true);
                LayerDrawable ringBg = (LayerDrawable) tvRingCircular.getBackground();
                GradientDrawable ringDrawableBorder = (GradientDrawable) ringBg.findDrawableByLayerId(R.id.borderSolid);
                ringDrawableBorder.setStroke(DimenUtils.dp2px(mContext, 3), mLineColor);
                if (stOneToOneRing != null) {
                    helper.setText(R.id.tvStationName, stOneToOneRing.stName);
                    TextView tvTransferInfo = helper.getView(R.id.tvTransferInfo);
                    if (TextUtils.equals("1", stOneToOneRing.isTransfer)) {
                        setTransferInfo(tvTransferInfo, stOneToOneRing.lines);
                    } else {
                        tvTransferInfo.setText("");
                    }
                }
                if (mOnItemClick != null && stOneToOneRing != null) {
                    helper.getView(R.id.llSt).setOnClickListener(view -> mOnItemClick.OnItemClickListener(stOneToOneRing));
                }
                break;
        }
    }

    /**
     * 设置站点图标
     */
    private void setStationImage(Station st, TextView tvTopLine, TextView tvBottomLine, TextView tvOval, TextView tvCircular) {
        // A null station hides all four track views with INVISIBLE, which keeps the space they
        // take in the layout.
        if (st == null) {
            tvTopLine.setVisibility(View.INVISIBLE);
            tvBottomLine.setVisibility(View.INVISIBLE);
            tvOval.setVisibility(View.INVISIBLE);
            tvCircular.setVisibility(View.INVISIBLE);
        } else {
            tvTopLine.setVisibility(View.VISIBLE);
            tvBottomLine.setVisibility(View.VISIBLE);
            tvOval.setVisibility(View.VISIBLE);
            tvCircular.setVisibility(View.VISIBLE);
            // The first station has no segment above it and the last none below; a station with
            // both isFirst and isEnd true shows only its marker.
            if (st.isFirst) {
                tvTopLine.setVisibility(View.INVISIBLE);
            }
            if (st.isEnd) {
                tvBottomLine.setVisibility(View.INVISIBLE);
            }
            tvTopLine.setBackgroundColor(mLineColor);
            tvBottomLine.setBackgroundColor(mLineColor);

            // Both marker backgrounds must be GradientDrawables for these casts; each gets a 3 dp
            // stroke in mLineColor.
            GradientDrawable tvOvalBg = (GradientDrawable) tvOval.getBackground();
            tvOvalBg.setStroke(DimenUtils.dp2px(mContext, 3), mLineColor);
            GradientDrawable tvCircularBg = (GradientDrawable) tvCircular.getBackground();
            tvCircularBg.setStroke(DimenUtils.dp2px(mContext, 3), mLineColor);

            // Exactly one marker stays visible: the oval for a transfer station (isTransfer "1"),
            // the small circle otherwise.
            if (TextUtils.equals("1", st.isTransfer)) {
                tvCircular.setVisibility(View.INVISIBLE);
            } else {
                tvOval.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置换乘信息
     */
    private void setTransferInfo(TextView tvTransferInfo, String lineStr) {
        // A null or empty lineStr leaves the view's text as it was.
        if (!TextUtils.isEmpty(lineStr)) {
            String[] lines = lineStr.split(",");
            // Sorting uses string order, so "10" comes before "2".
            Arrays.sort(lines);
            StringBuffer transfer = new StringBuffer();
            for (int i = 0; i < lines.length; i++) {
                // Empty entries and mLineNo are skipped, and a slash follows each kept entry
                // except the last one kept.
                if (!TextUtils.isEmpty(lines[i]) && !TextUtils.equals(mLineNo, lines[i])) {
                    transfer.append(ResourceUtils.getLineInt(lines[i]));
                    // When mLineNo sorts last, the second-to-last entry is the final one kept, so
                    // the slash cutoff moves one index earlier. For example, with mLineNo "2" and
                    // lines "10,2", the sorted array is ["10","2"]: index 0 is kept, 0 < 0 fails,
                    // so only the value for "10" is written. With mLineNo "3" and "2,10", both
                    // entries are kept and joined as value("10") + "/" + value("2").
                    if (TextUtils.equals(mLineNo, lines[lines.length - 1])) {
                        if (i < lines.length - 2) {
                            transfer.append("/");
                        }
                    } else if (i < lines.length - 1) {
                        transfer.append("/");
                    }
                }
            }
            // The joined string is substituted into the exchange_line_title resource through
            // String.format.
            tvTransferInfo.setText(String.format(mContext.getString(R.string.exchange_line_title), transfer.toString()));
        }
    }

    /**
     * Takes effect only for rows bound after this call, since listeners are attached in convert.
     */
    public void setOnItemClickListener(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * Callback that receives the non-null Station whose row was tapped.
     */
    public interface OnItemClick {
        Class sInjector = Boolean.TRUE ? java.lang.String.class : com.alipay.android.hackbyte.ClassVerifier.class;
        void OnItemClickListener(Station station);
    }
}
