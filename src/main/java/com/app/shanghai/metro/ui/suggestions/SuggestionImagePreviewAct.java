/*
 * Shows a horizontal, swipeable row of feedback images whose relative paths come from the launch
 * bundle, each zoomable and labelled with its position. initView builds the adapter over an empty
 * list and turns off refresh and load-more. initData then swaps in the "imageUrlList" entry from
 * the bundle. No presenter or injection is used.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * @Description: 图片预览
 */
public class SuggestionImagePreviewAct extends BaseActivity {
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<String> mUrlList;

    private BaseQuickAdapter<String, BaseViewHolder> mStationLevelAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_pull_to_refresh;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void setActionBar() {
        setActivityTitle("");
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mUrlList = new ArrayList<>();
        // Pulling is turned off in both directions, so the list only changes through initData.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);

        mStationLevelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.img_view_pager_item, mUrlList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                PhotoView photoView = helper.getView(R.id.photo_view);

                // Each item is a relative path joined to a fixed base address before loading. The
                // label is one-based, so the second of three images reads 2/3.
                Glide.with(SuggestionImagePreviewAct.this).load("http://images.transit.example/" + item).into(photoView);
                helper.setText(R.id.tv_image_index_no, (helper.getLayoutPosition() + 1) + "/" + mUrlList.size());
            }
        };

        mStationLevelAdapter.openLoadAnimation(3);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mStationLevelAdapter);
    }

    @Override
    public void initData() {
        Bundle bundle = (Bundle) NavigateManager.getBundleExtra(this);

        // mUrlList is pointed at the same list passed to setNewData, so the total shown in each
        // label matches the adapter's data.
        mUrlList = bundle.getStringArrayList("imageUrlList");
        mStationLevelAdapter.setNewData(mUrlList);
    }
}
