/*
 * Shows a station's level diagrams as a sideways-scrolling list of zoomable images, one for each
 * path in the station record passed in by the caller. initView shows the header bar, turns off
 * pull refresh and load-more, and builds the adapter over mUrlList. initData then reads the
 * BaseInfo extra, sets the title to the station name, splits its comma-separated statPic into
 * mUrlList and hands that list to the adapter. Each row loads its image with Glide from a fixed
 * base address plus the path, and shows its page number out of the total.
 */
package com.app.shanghai.metro.ui.stationleveldiagram;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.BaseInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * @Description: 站层图
 */

public class StationLevelDiagramAct extends BaseActivity {

    @BindView(R.id.tv_head_name)
    TextView mTvHeadName;
    @BindView(R.id.image_logo)
    ImageView mImageLogo;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Station record read from the launching intent in initData; it stays null when none was
     * passed, and only its stName and statPic are read.
     */
    private BaseInfo mBaseInfo;//本页数据

    private BaseQuickAdapter<String, BaseViewHolder> mStationLevelAdapter;
    /**
     * The same list is passed to the adapter's constructor and later to setNewData, so rows and
     * page totals both come from it.
     */
    private List<String> mUrlList; //站层图图片路径

    public StationLevelDiagramAct() {
        // 从不执行，仅保留对 ClassVerifier 的引用
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_station_level_diagram;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void setActionBar() {
        // The title starts empty; initData replaces it with the station name when a record is
        // present.
        setActivityTitle("");
    }

    @Override
    public BasePresenter setPresenter() {
        // There is no presenter, because this screen takes all its data from the intent and makes
        // no requests.
        return null;
    }

    @Override
    public void initView() {
        // The list is created here because the adapter below is built over it, so initData must
        // run after initView or it meets a null list and adapter.
        mUrlList = new ArrayList<>();

        mLlTop.setVisibility(View.VISIBLE);
        mImageLogo.setVisibility(View.VISIBLE);
        mTvHeadName.setVisibility(View.VISIBLE);
        mLlTop.setBackgroundColor(getResources().getColor(R.color.bg_white));
        mImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.icon_subway));
        mTvHeadName.setText(getString(R.string.station_level_diagram));

        //关闭刷新和加载更多
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);

        mStationLevelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_station_diagram, mUrlList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                PhotoView photoView = helper.getView(R.id.photo_view);
                // The item is a path relative to a fixed base address, and passing this activity
                // to Glide.with ties the load to the activity's lifecycle.
                Glide.with(StationLevelDiagramAct.this).load("http://metro-assets.example/" + item)
                        .into(photoView);
                // Integer addition happens before string joining, so with two images the row at
                // position 0 reads "1/2" and the next "2/2"; the total is read from mUrlList when
                // the row is bound.
                helper.setText(R.id.tv_page_num, helper.getLayoutPosition() + 1 + "/" + mUrlList.size());
            }
        };
        mStationLevelAdapter.openLoadAnimation(3);
        // A horizontal layout puts the diagrams side by side, so the user swipes from one to the
        // next.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mStationLevelAdapter);
    }

    @Override
    public void initData() {

        mBaseInfo = (BaseInfo) NavigateManager.getParcelableExtra(this);
        if (mBaseInfo != null) {

            setActivityTitle(mBaseInfo.stName);

            if (!TextUtils.isEmpty(mBaseInfo.statPic)) {
                // Splitting "a.png,b.png" gives two pages, and String.split drops trailing empty
                // strings, so a final comma adds no page; an empty or null statPic leaves the list
                // empty and no rows show.
                String[] urlStr = mBaseInfo.statPic.split(",");
                for (int i = 0; i < urlStr.length; i++) {
                    mUrlList.add(urlStr[i]);
                }
            }
            mStationLevelAdapter.setNewData(mUrlList);
        } else {
            // With no record, the refresh layout is switched to its view state 2 instead of
            // showing the list.
            mPullToRefresh.showView(2);
        }
    }

}
