/*
 * Shows a pull-to-refresh list of running notices and opens a detail screen for the tapped one.
 * The injected presenter is attached to this view in setPresenter. initView wires the refresh
 * listener to the presenter's fetch and builds the adapter, and initData starts an automatic
 * refresh that triggers that fetch. The presenter answers through ShowAllRunningInfo or onError,
 * and both stop the refresh animation.
 */
package com.app.shanghai.metro.ui.running;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.BaseRefreshListener;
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

public class RunInfoActivity extends BaseActivity implements RunInfoContract.View {


    @Inject
    RunInfoPresenter mPresenter;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_head_name)
    TextView mTvHeadName;

    /**
     * Null until the first successful result arrives. The adapter's divider logic and the click
     * handler both read this field, so it must stay the same list the adapter shows.
     */
    private ArrayList<Notice> mNoticesList;
    private BaseQuickAdapter mNoticesAdapter;


    @Override
    public int getContentLayout() {
        return R.layout.activity_run_info;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.title_rundetails));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }


    @Override
    public void initView() {
        // Pull-down and the automatic refresh from initData both re-request the whole list.
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPresenter.getAllRunningInfo();
            }

            @Override
            public void loadMore() {
            }
        });

        mNoticesAdapter = new BaseQuickAdapter<Notice, BaseViewHolder>(R.layout.item_running_info, mNoticesList) {
            @Override
            protected void convert(BaseViewHolder helper, Notice item) {
                helper.setText(R.id.tv_date, DateUtils.date2yyyyMMddWeekHHmm(item.dealTime));
                helper.setText(R.id.tv_content, item.remark);
                // Only the final row hides its divider. With three notices, position 2 equals 3 -
                // 1, so it is hidden.
                if (helper.getAdapterPosition() == mNoticesList.size() - 1) {
                    helper.setVisible(R.id.view_divider, false);
                } else {
                    // Views are recycled, so a row that once held the last item must have its
                    // divider shown again explicitly.
                    helper.setVisible(R.id.view_divider, true);
                }
            }
        };
        // The position indexes mNoticesList, which lines up with the rows only because
        // ShowAllRunningInfo hands the adapter this same list.
        mNoticesAdapter.setOnItemClickListener((adapter, view, position) -> {
            NavigateManager.startRunDetailsAct(this, mNoticesList.get(position));
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mNoticesAdapter);

    }

    @Override
    public void initData() {
        mPullToRefresh.autoRefresh();
    }


    @Override
    public void onError(String msg) {
        // Ends the spinner on failure too; otherwise the refresh indicator would keep running.
        mPullToRefresh.finishRefresh();
        showToast(msg);
    }

    @Override
    public void ShowAllRunningInfo(ArrayList<Notice> noticesList) {
        mPullToRefresh.finishRefresh();
        // Replaces the list rather than appending, so each refresh shows only the latest result.
        mNoticesList = noticesList;
        mNoticesAdapter.setNewData(mNoticesList);
    }

}
