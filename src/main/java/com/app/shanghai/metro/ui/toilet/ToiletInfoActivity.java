/*
 * Shows, for one station, where the toilets are on each line. `initData` reads the `Station`
 * extra, sets the title and asks the presenter to load data. The presenter calls back
 * `showToiletInfoInfo`, which hands the list to a `RecyclerView` adapter. For each row, the
 * adapter takes the first two characters of the station number as the line number and uses it to
 * choose the line icon and line name. An empty result or a failed request switches the
 * pull-to-refresh layout to view state 2.
 */
package com.app.shanghai.metro.ui.toilet;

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
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.BaseInfo;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class ToiletInfoActivity extends BaseActivity implements ToiletInfoContact.View{
    @Inject
    ToiletInfoPresenter mToiletInfoPresenter;

    @BindView(R.id.tv_head_name)
    TextView mTvHeadName;
    @BindView(R.id.image_logo)
    ImageView mImageLogo;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.pull_refresh)
    PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.rv_toilet_info)
    RecyclerView mRecyclerView;

    /**
     * Still null when the adapter is built in `initView`; it is replaced only when a non-empty
     * result arrives.
     */
    private List<BaseInfo> mToiletList;
    private BaseQuickAdapter<BaseInfo, BaseViewHolder> mToiletInfoAdapter;

    private Station mStation;

    public ToiletInfoActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_toilet_info;
    }

    @Override
    public void setActionBar() {

    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching this activity first sets the presenter's `mView`, which the presenter's
        // callbacks check before they update the screen.
        mToiletInfoPresenter.attachView(this);
        return mToiletInfoPresenter;
    }

    @Override
    public void initView() {
        mLlTop.setVisibility(View.VISIBLE);
        mImageLogo.setVisibility(View.VISIBLE);
        mTvHeadName.setVisibility(View.VISIBLE);
        mLlTop.setBackgroundColor(getResources().getColor(R.color.bg_white));
        mImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_lift));
        mTvHeadName.setText(getString(R.string.toilet_info));

        // Both gestures are turned off because the whole list comes from a single request and
        // there is nothing to page.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);
        // The initial data is the still-null `mToiletList`, so the list starts empty until
        // `setNewData` supplies rows.
        mToiletInfoAdapter = new BaseQuickAdapter<BaseInfo, BaseViewHolder>(R.layout.item_toilet_info, mToiletList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, BaseInfo item) {
                // For example, an `stNo` of "0123" gives the line number "01", which is used for
                // both the icon lookup and the name lookup below.
                String lineNo = getLineNo(item.stNo);
                helper.setImageResource(R.id.image_line_icon, ResourceUtils.getLineImage(lineNo));
                helper.setText(R.id.tv_line_name, ResourceUtils.getLineName(lineNo));

                // When there is no position text, `tv_no` is hidden and the position cell shows a
                // fixed placeholder literal instead of an empty string.
                if (TextUtils.isEmpty(item.toiletPosition)) {
                    helper.setVisible(R.id.tv_no, false);
                    helper.setText(R.id.tv_tolite_position, "无");
                } else {
                    helper.setVisible(R.id.tv_no, true);
                    helper.setText(R.id.tv_tolite_position, item.toiletPosition);
                }
                // The English position is set in both branches, even when the Chinese position is
                // empty.
                helper.setText(R.id.tv_tolite_position_en, item.toiletPositionEn);
            }
        };
        mToiletInfoAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.addItemDecoration(new HorizontalDivider(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mToiletInfoAdapter);
    }

    @Override
    public void initData() {
        // Without a station extra, the screen keeps the generic title and sends no request, so the
        // list stays empty.
        mStation = (Station) NavigateManager.getSerializableExtra(this);
        if (mStation != null) {
            setActivityTitle(mStation.stName);
            mToiletInfoPresenter.initData(mStation);
        } else {
            setActivityTitle(getString(R.string.toilet_info));
        }
    }

    @Override
    public void showToiletInfoInfo(StationBaseRes toiletInfoInfo) {
        // Only a non-null, non-empty list replaces the rows. A null or empty list gets the same
        // view state as an error, but with no toast.
        if (toiletInfoInfo.baseList != null && toiletInfoInfo.baseList.size() > 0) {
            mToiletList = toiletInfoInfo.baseList;
            mToiletInfoAdapter.setNewData(mToiletList);
        } else {
            mPullToRefresh.showView(2);
        }
    }

    @Override
    public void onError(String message) {
        // Uses the same empty state as an empty result and also shows the server message.
        mPullToRefresh.showView(2);
        showToast(message);
    }

    /**
     * 获取线路编号
     */
    public String getLineNo(String stationId) {
        // Strings shorter than two characters are returned unchanged: "5" gives "5", "" gives "",
        // and null gives null. "0123" gives "01".
        if (!TextUtils.isEmpty(stationId) && stationId.length() >= 2) {
            return stationId.substring(0, 2);
        } else {
            return stationId;
        }
    }
}
