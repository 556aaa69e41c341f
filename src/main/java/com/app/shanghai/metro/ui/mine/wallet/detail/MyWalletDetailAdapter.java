/*
 * Binds EnterPassageModel items to the riding-record item layout. Each bind writes the month
 * label, then rebuilds the item's inner LinearLayout: it is filled with inflated entry-passage
 * views when the item's POI list holds anything, and left empty otherwise.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.EnterPassageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyWalletDetailAdapter extends BaseQuickAdapter<EnterPassageModel, BaseViewHolder> {

    public MyWalletDetailAdapter(@LayoutRes int layoutResId, @Nullable List<EnterPassageModel> data) {
        super(R.layout.item_riding_record, data);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterPassageModel item) {
        helper.setText(R.id.tv_month, "7月份");
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.lin_riding);
        setStuInfo(linearLayout, item);
    }


    public void setStuInfo(LinearLayout detailLay, EnterPassageModel poiItemArrayList) {
        // Item views are recycled, so children left from an earlier item must be removed on both
        // branches before any new ones are added.
        if (poiItemArrayList.getPoiItemArrayList() == null || poiItemArrayList.getPoiItemArrayList().size() == 0) {
            detailLay.removeAllViews();
        } else {
            detailLay.removeAllViews();
            for (int i = 0; i < 9; i++) {
                // Inflated with no parent, so the item XML root's layout params are not applied
                // until addView attaches the view.
                View det = LayoutInflater.from(mContext).inflate(R.layout.item_riding_rfcord_enter_passage, null);
                TextView tv_noTitle = (TextView) det.findViewById(R.id.tv_enter_date);
                TextView tv_enterTime = (TextView) det.findViewById(R.id.tv_enter_date_time);
                TextView tv_enterPassage = (TextView) det.findViewById(R.id.tv_enter_point);
                TextView tv_outTime = (TextView) det.findViewById(R.id.tv_out_time);
                detailLay.addView(det);
            }
        }

    }

}
