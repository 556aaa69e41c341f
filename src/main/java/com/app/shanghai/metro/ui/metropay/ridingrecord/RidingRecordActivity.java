/*
 * Shows the user's ride records in a paged pull-to-refresh list with pinned section headers, and
 * lets the user delete single entries. initView starts an automatic refresh, which asks the
 * presenter for page 1. The presenter answers through showTravelRecordList, showDeleteSuccess,
 * showDeleteAllSuccess or onError. pageNo and totalPage are shared by refresh, loadMore and the
 * list callback. After a deletion, checkHead tidies the header rows, and an upload service is
 * started with type 2.
 */
package com.app.shanghai.metro.ui.metropay.ridingrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RidingRecordActivity extends BaseActivity
        implements RidingRecordContract.View,BaseRefreshListener ,BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.mPullToRefresh)
    PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Inject
    RidingRecordPresenter presenter;

    /**
     * Backing list given to the adapter when it is created. Later setNewData calls replace the
     * adapter's list, so this field may no longer be what is shown.
     */
    private List<PinnedHeaderEntity<TravelRecordModel>> travelRecords;
    private BaseHeaderAdapter<PinnedHeaderEntity<TravelRecordModel>> mAdapter;
    /**
     * Starts at 1, is reset to 1 by refresh, and is raised only by loadMore.
     */
    private int pageNo =1;//页码
    /**
     * Taken from each list response; loadMore stops advancing pageNo once it reaches this value.
     */
    private int totalPage;//总页数

    public RidingRecordActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_metropay_riding_record;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
         setActivityTitle(getString(R.string.riding_record));
    }

     @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so callbacks have a target from
        // the first request on.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initView() {
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
        // autoRefresh reaches refresh through the listener registered two lines above, so the
        // listener must be set first.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void initData() {
        initAdpater();
    }

    public void initAdpater(){
        travelRecords = new ArrayList<>();
        mAdapter = new BaseHeaderAdapter<PinnedHeaderEntity<TravelRecordModel>>(travelRecords){
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void addItemTypes() {
                // Header rows and data rows use separate layouts. Each PinnedHeaderEntity's item
                // type must be one of these two for convert to bind it.
                addItemType(TYPE_HEADER,R.layout.layout_riding_record_head);
                addItemType(TYPE_DATA,R.layout.layout_riding_record_data);
            }

            @Override
            protected void convert(BaseViewHolder holder, PinnedHeaderEntity<TravelRecordModel> item) {
                switch (holder.getItemViewType()) {
                    case TYPE_HEADER:
                        // Header rows get only their layout; nothing is set on them here.
                        break;
                    case TYPE_DATA:
                        // Station name, time and icon are all chosen by checkInOrOut, so an entry
                        // record and an exit record show different stations, times and icons.
                        holder.setText(R.id.tv_station,getInOutStationName(item.getData()))
                              .setText(R.id.tv_in_out_time,getInOutTime(item.getData()))
                              .setImageResource(R.id.icon_riding_in_out_flag,checkInOrOut(item.getData())?R.mipmap.icon_output_grey:R.mipmap.ic_input_grey);
                        // Registering both child ids routes their clicks to onItemChildClick; only
                        // tv_delete triggers an action there.
                        holder.addOnClickListener(R.id.tv_delete);
                        holder.addOnClickListener(R.id.rl_riding_record_data);
                        break;
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Keeps the current TYPE_HEADER row pinned at the top while the list scrolls.
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(BaseHeaderAdapter.TYPE_HEADER).create());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    //获取进出站名称
    public String getInOutStationName(TravelRecordModel travelRecordModel){
        return checkInOrOut(travelRecordModel)? travelRecordModel.getInStationName() : travelRecordModel.getOutStationName();
    }

    //检查进出站
    public boolean checkInOrOut(TravelRecordModel travelRecordModel){
        // Only the value 1 counts as an entry; any other value, including 0, takes the exit branch
        // in the two helpers above and below.
        return travelRecordModel.inOrOut == 1;
    }

    //获取进出站时间
    public String getInOutTime(TravelRecordModel travelRecordModel){
        // Reformats from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm", dropping the year and seconds. It
        // reads the entry time for entry records and the exit time otherwise.
        return checkInOrOut(travelRecordModel)? DateUtils.stringDateToStringData("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", travelRecordModel.getInTime()) : DateUtils.stringDateToStringData("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", travelRecordModel.getOutTime());
    }

    @Override
    public void showTravelRecordList(List<PinnedHeaderEntity<TravelRecordModel>> travelRecords, int totalPage) {
        this.totalPage = totalPage;
         // Replaces the whole list, so on load-more the presenter must pass every row to show, not
         // just the new page.
         mAdapter.setNewData(travelRecords);

        if(mAdapter.getData().size()==0){
            showToast("暂时没有乘车记录");
        }


        // Both states are finished whichever action was running, so neither spinner stays visible,
        // even when the result is empty.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void showDeleteSuccess(int position,String msg) {
        // Removes the deleted row, then checkHead drops a header that has been left directly
        // before another header.
        mAdapter.remove(position);
        checkHead();
        showToast(msg);

        Bundle bundle = new Bundle();
        // The same bundle with type 2 is sent after a single delete and after a full delete.
        bundle.putInt("type",2);
        NavigateManager.startUploadService(this,bundle);
    }

    @Override
    public void showDeleteAllSuccess(String msg) {
        mAdapter.setNewData(new ArrayList<>());
        showToast(msg);

        Bundle bundle = new Bundle();
        bundle.putInt("type",2);
        NavigateManager.startUploadService(this,bundle);
    }

    @Override
    public void onError(String msg) {
       showMsg(msg);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void refresh() {
        // A refresh always restarts at page 1 and passes true as the mode flag.
        pageNo = 1;
        presenter.getTravelRecordList(pageNo,this,true);
    }

    @Override
    public void loadMore() {
        // pageNo stops at totalPage, so load-more on the last page asks for that page again. For
        // example, with totalPage 3, successive load-mores request pages 2, 3, 3.
        if (pageNo < totalPage){
            pageNo ++;
        }
        presenter.getTravelRecordList(pageNo,this,false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId()==R.id.tv_delete){
            // The cast relies on the adapter holding only PinnedHeaderEntity<TravelRecordModel>.
            // The position goes to the presenter so that showDeleteSuccess can remove that row.
            PinnedHeaderEntity<TravelRecordModel> p = (PinnedHeaderEntity<TravelRecordModel>) adapter.getData().get(position);
            presenter.deleteTravelRecord(this,p.getData().serialNo,position);
        }
    }

    public void checkHead(){
        List<PinnedHeaderEntity<TravelRecordModel>> travelRecords  = mAdapter.getData();
        // Walks adjacent pairs. When both rows have a non-empty pinned header name, the first is a
        // header with no data under it and is removed. For example, [H1, H2, D] becomes [H2, D].
        for(int i = 0;i < travelRecords.size(); i++){
            if(i+1 < travelRecords.size()) {
                PinnedHeaderEntity<TravelRecordModel> p1 = travelRecords.get(i);
                PinnedHeaderEntity<TravelRecordModel> p2 = travelRecords.get(i + 1);
                if(p1 != null && p2 != null && !TextUtils.isEmpty(p1.getPinnedHeaderName()) && !TextUtils.isEmpty(p2.getPinnedHeaderName())){
                    mAdapter.remove(i);
                }
            }
        }
    }
}
