/*
 * Shows the metro ride history as a vertical list. initView gives the RecyclerView a linear layout
 * manager, and initData reads all ride records from MetroQrCodeOperator and binds them through an
 * inline adapter. The activity has no presenter, so the data comes straight from that static call
 * each time initData runs.
 */
package com.app.shanghai.metro.ui.riderecord;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.MetroRideInfo;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActivityRideRecord extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private List<MetroRideInfo> data = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_ridde_record;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getResources().getString(R.string.take_record));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // Replaces the field's initial empty list; the adapter below is built on the returned
        // list.
        data = MetroQrCodeOperator.getAllMetroRideInfo();

        mAdapter = new BaseQuickAdapter<MetroRideInfo, BaseViewHolder>(R.layout.item_ride_log, data) {
            @Override
            protected void convert(BaseViewHolder helper, MetroRideInfo item) {
                // Each row is one line of text: entry station, entry time, exit station and exit
                // time, separated by two spaces.
                helper.setText(R.id.tv_route, item.getInStation() + "  " + item.getInStationTime() + "  " + item.getOutStation() + "  " + item.getOutStationTime());
            }
        };

        mRecyclerView.setAdapter(mAdapter);
    }

}
