/*
 * Binds each passage model to a list row. The row's header shows the title with the station name
 * and a string resource removed, and below it the nearby place titles are laid out two per
 * inflated tag line. BaseQuickAdapter calls convert for every row, and convert has setStuInfo
 * rebuild the row's tag container from scratch. Tapping a tag shows its text as a toast, and only
 * the last row hides its divider.
 */
package com.app.shanghai.metro.ui.enterpassage;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.EnterPassageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EnterPassageAdapter extends BaseQuickAdapter<EnterPassageModel, BaseViewHolder> {
    /**
     * Station name passed in by the activity and stripped from every title in convert.
     */
    private String mStName;

    public EnterPassageAdapter(String stName, @Nullable List<EnterPassageModel> data) {
        super(R.layout.item_route_station, data);
        mStName = stName;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterPassageModel item) {
        // replaceAll reads mStName as a regular expression, while replace removes the string
        // resource literally, leaving only the part of the title that sets this entrance apart.
        String name = item.getTitleName().replaceAll(mStName, "").replace(mContext.getString(R.string.txt_out_station), "");
        helper.setText(R.id.tv_head_route_name, name);
        LinearLayout llBusInfo = helper.getView(R.id.ll_bus_list);
        setStuInfo(llBusInfo, item);
        // Only the final position hides the divider, so lines appear between rows but not after
        // the last one. The else branch is needed because recycled holders may still carry a
        // hidden line from an earlier bind.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.v_line, false);
        } else {
            helper.setVisible(R.id.v_line, true);
        }
    }

    /**
     * Both branches start by clearing llBusInfo, because a recycled row would otherwise keep the
     * tags of the model it showed before. A null or empty list leaves the container empty.
     */
    public void setStuInfo(LinearLayout llBusInfo, EnterPassageModel enterPassageModel) {
        if (enterPassageModel.getPoiItemArrayList() == null || enterPassageModel.getPoiItemArrayList().size() == 0) {
            llBusInfo.removeAllViews();
        } else {
            llBusInfo.removeAllViews();
            ArrayList<PoiItem> arrayList = enterPassageModel.getPoiItemArrayList();
            int count = arrayList.size();
            // Steps in pairs while i < count - 1, so each pass fills both text views. With 5 items
            // it runs for i = 0 and 2, covering items 0 to 3 and leaving item 4 for the block
            // below.
            for (int i = 0; i < count - 1; i += 2) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.include_tag_enterpassage, null);
                TextView leftTv = (TextView) inflate.findViewById(R.id.tv_bus_left);
                TextView rightTv = (TextView) inflate.findViewById(R.id.tv_bus_right);
                leftTv.setText(arrayList.get(i).getTitle());
                rightTv.setText(arrayList.get(i + 1).getTitle());
                leftTv.setOnClickListener(v -> {
                    ToastUtils.showToast(leftTv.getText().toString());
                });
                rightTv.setOnClickListener(v -> {
                    ToastUtils.showToast(rightTv.getText().toString());
                });
                llBusInfo.addView(inflate);
            }
            // An odd leftover item gets a line of its own only while count is under 6. With 5
            // items, item 4 is shown here; with 7 items, the last one gets no line.
            if (count <6 && arrayList.size() % 2 == 1) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.include_tag_enterpassage, null);
                TextView leftTv = (TextView) inflate.findViewById(R.id.tv_bus_left);
                TextView rightTv = (TextView) inflate.findViewById(R.id.tv_bus_right);
                leftTv.setText(arrayList.get(arrayList.size() - 1).getTitle());
                // INVISIBLE, unlike GONE, keeps the space of the empty right slot in this line.
                rightTv.setVisibility(View.INVISIBLE);
                leftTv.setOnClickListener(v -> {
                    ToastUtils.showToast(leftTv.getText().toString());
                });
                llBusInfo.addView(inflate);
            }
        }
    }
}
