/*
 * Shows the news list screen with category tabs and paged pull-to-refresh loading. initData asks
 * the presenter for the categories, and showInfoTypeList selects the first tab and requests page
 * 1. Refresh, load-more and tab switches all call getInfoListData with the current type, the page
 * number and a fixed page size of 5. showInfoListData and onError keep page, totalPage and
 * mInfoList in step with those requests, and a tapped item opens either its URL or its inline
 * HTML.
 */
package com.app.shanghai.metro.ui.infolist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.output.Info;
import com.app.shanghai.metro.output.InfoType;
import com.app.shanghai.metro.output.InfoTypeListRes;
import com.app.shanghai.metro.widget.SlidingTabStrip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class InfoListAct extends BaseActivity implements InfoListContact.View {

    @Inject
    InfoListPresenter mPresenter;
    private ArrayList<Info> mInfoList = new ArrayList<>();
    @BindView(R.id.tab_layout)
    SlidingTabStrip mTabLayout;//顶部类别
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter mInfoListAdapter;
    @BindView(R.id.mPullToRefresh)
    PullToRefreshLayout mPullToRefresh;
    /**
     * page is the last page requested. It starts at 1 and goes back to 1 on refresh or on a tab
     * change.
     */
    int page = 1;
    /**
     * totalPage comes from the last response that carried a total. Until then it is 0, so loadMore
     * only closes the spinner.
     */
    int totalPage = 0;
    private int mCurrPosition;
    /**
     * mCurrType is the category code sent with every list request. It stays null if no categories
     * arrive.
     */
    private String mCurrType;
    private ArrayList<InfoType> mInfoTypeList;

    public InfoListAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_info_list;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.info_list_title));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mInfoListAdapter = new BaseQuickAdapter<Info, BaseViewHolder>(R.layout.item_info_list, mInfoList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, Info item) {
                ImageView imgInfo = helper.getView(R.id.imgInfo);
                ImageLoaderUtils.display(InfoListAct.this, imgInfo, item.imageUrl);
                helper.setText(R.id.tvTitle, item.infoTitle);
                helper.setText(R.id.tvTime, DateUtils.changeTimeFormat(item.publishTime));
            }
        };
        mInfoListAdapter.openLoadAnimation(1);
        mPullToRefresh.setCanLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mInfoListAdapter);
        // A non-empty infoUrl takes priority and opens a web page. Otherwise non-empty tinyContent
        // is shown as HTML, and an item with neither does nothing.
        mInfoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(mInfoList.get(position).infoUrl)) {
                NavigateManager.startH5PageAct(this, mInfoList.get(position).infoTitle, mInfoList.get(position).infoUrl);
            } else if (!TextUtils.isEmpty(mInfoList.get(position).tinyContent)) {
                HtmlBean htmlBean = new HtmlBean(mInfoList.get(position).infoTitle,mInfoList.get(position).tinyContent);
                NavigateManager.startHtmlAct(this, htmlBean);
            }
        });

        //刷新加载控制
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void refresh() {
                page = 1;
                mPresenter.getInfoListData(mCurrType, "" + page, "5");
            }

            @Override
            public void loadMore() {
                // For example, with page 2 and totalPage 3, page becomes 3 and is requested. At
                // page 3 no request is sent and the load-more indicator is simply closed.
                if (page < totalPage) {
                    page++;
                    mPresenter.getInfoListData(mCurrType, "" + page, "5");
                } else {
                    mPullToRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getInfoTypeList();
    }

    @Override
    public void showInfoTypeList(InfoTypeListRes typeListRes) {
        if (typeListRes.infoTypeList != null && typeListRes.infoTypeList.size() > 0) {
            mTabLayout.setVisibility(View.VISIBLE);
            // The first category becomes the current type before the refresh starts, so the first
            // request uses it.
            mCurrType = typeListRes.infoTypeList.get(0).codeValue;
            mPullToRefresh.autoRefresh();
            mInfoTypeList = typeListRes.infoTypeList;
            mTabLayout.setViewPager(0, mInfoTypeList,
                    position -> {
                        mCurrPosition = position;
                        // Switching tabs resets paging to 1, so showInfoListData replaces the list
                        // instead of appending to it.
                        mCurrType = mInfoTypeList.get(position).codeValue;
                        page = 1;
                        mPresenter.getInfoListData(mCurrType, "" + page, "5");
                    }
            );

        } else {
            // Without categories the tabs are hidden, and the list is requested once with the
            // current type and page.
            mTabLayout.setVisibility(View.GONE);
            mPresenter.getInfoListData(mCurrType, "" + page, "5");
        }
    }

    @Override
    public void showInfoListData(ArrayList<Info> infoArrayList, String totalpage) {
        // An empty total keeps the previous totalPage.
        if (!TextUtils.isEmpty(totalpage)) {
            totalPage = Integer.valueOf(totalpage);
        }
        // Page 2 and later are appended to the existing list. Page 1 clears the list first, so a
        // refresh or a tab switch shows only the new results.
        if (page > 1) {
            mPullToRefresh.finishLoadMore();
            mInfoList.addAll(infoArrayList);
        } else {
            mPullToRefresh.finishRefresh();
            if (mInfoList != null)
                mInfoList.clear();
            mInfoList.addAll(infoArrayList);
        }
        mInfoListAdapter.setNewData(mInfoList);
    }


    @Override
    public void onError(String msg) {
        mPullToRefresh.finishRefresh();
        mPullToRefresh.finishLoadMore();
        // A failed load-more steps page back, so the next loadMore asks for the same page again.
        // For example, a failure on page 3 returns page to 2.
        if (page > 1) {
            page--;
        }
        showToast(msg);
    }
}
