/*
 * Shows running notices in a list. The injected presenter is attached in setPresenter and returned
 * to the base class. initView builds the list adapter over mNoticeList, and initData shows the
 * single Notice passed in with the launch, if there is one. setNoticesInfo and onError are the
 * view callbacks the presenter calls; each ends any refresh in progress before it updates the list
 * or shows a toast.
 */
package com.app.shanghai.metro.ui.rundetails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.Notice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class RunningDetailsActivity extends BaseActivity implements RunningDetailContact.View {

    @BindView(R.id.tv_head_name)
    TextView mTvHeadName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshLayout mPullToRefresh;
    @Inject
    RunningDetailPresenter mRunningDetailPresenter;
    /**
     * The adapter is created in initView, and both initData and setNoticesInfo use it, so initView
     * must run before either of them.
     */
    private BaseQuickAdapter mRunInfoAdapter;
    private ArrayList<Notice> mNoticeList = new ArrayList<>();


    @Override
    public int getContentLayout() {
        return R.layout.activity_running_details;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.running_infomations));
    }

    @Override
    public BasePresenter setPresenter() {
        mRunningDetailPresenter.attachView(this);
        return mRunningDetailPresenter;
    }

    @Override
    public void initView() {
        mPullToRefresh.setCanRefresh(false);
        mRunInfoAdapter = new BaseQuickAdapter<Notice, BaseViewHolder>(R.layout.item_running_info,
                mNoticeList) {
            @Override
            protected void convert(BaseViewHolder helper, Notice item) {
                // State "1" gets a red dot; any other state gets a gray one.
                if(item.state.equals("1")) {
                    helper.setBackgroundRes(R.id.view_status, R.drawable.shape_oval_red);
                } else {
                    helper.setBackgroundRes(R.id.view_status, R.drawable.shape_oval_gray);
                }

                helper.setText(R.id.tv_date_time, DateUtils.date2yyyyMMddWeekHHmm(item.dealTime));

                helper.setText(R.id.tv_run_info, item.remark);
            }
        };
        mRunInfoAdapter.openLoadAnimation(3);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mRunInfoAdapter);
    }

    @Override
    public void initData() {
        // If the launch carries no Notice, the list stays empty.
        Notice notice = (Notice)NavigateManager.getParcelableExtra(this);
        if(notice != null) {
            // Clearing and re-adding keeps the same list instance, so the adapter shows exactly
            // this one notice.
            mNoticeList.clear();
            mNoticeList.add(notice);
            mRunInfoAdapter.setNewData(mNoticeList);
        }
    }

    @Override
    public void setNoticesInfo(ArrayList<Notice> noticeList) {
        mPullToRefresh.finishRefresh();
        // The field is replaced with the presenter's list rather than copied into the old one, and
        // setNewData gives the new list to the adapter.
        mNoticeList = noticeList;
        mRunInfoAdapter.setNewData(mNoticeList);
    }

    @Override
    public void onError(String msg) {
        mPullToRefresh.finishRefresh();
        showToast(msg);
    }

}
