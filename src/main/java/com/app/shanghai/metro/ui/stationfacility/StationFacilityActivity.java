/*
 * Shows the facility list of one station. initData reads the BaseInfo passed to the activity,
 * copies its number and names into a Station, and asks the presenter to load it; the presenter
 * answers through showStationFacilityInfo or onError. getInfo splits the elevator text of the
 * first base record into at most two named groups. The adapter renders each group as a row with an
 * icon, a name, a count and one inflated line per entry. initView must have created
 * mFacilityAdapter before a result arrives, since showStationFacilityInfo calls setNewData on it.
 */
package com.app.shanghai.metro.ui.stationfacility;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StationFacilityActivity extends BaseActivity implements StationFacilityContact.View {

    @Inject
    StationFacilityPresenter mPresenter;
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
     * Stays null when the activity was opened without a parcelable extra; initData then skips the
     * request.
     */
    private BaseInfo mBaseInfo;
    private BaseQuickAdapter<StationFacilityData, BaseViewHolder> mFacilityAdapter;
    /**
     * Still null when initView hands it to the adapter; each successful response replaces it with
     * the list built by getInfo.
     */
    private List<StationFacilityData> mStationList;

    public StationFacilityActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_station_facility;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.station_facility));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching before returning makes mView in the presenter's callbacks refer to this
        // activity.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // Refresh and load-more are both off because the list is fetched once, in initData.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);
        mLlTop.setBackgroundColor(getResources().getColor(R.color.bg_white));
        mImageLogo.setVisibility(View.VISIBLE);
        // The adapter starts with mStationList, which is null at this point; rows appear only
        // after setNewData.
        mFacilityAdapter = new BaseQuickAdapter<StationFacilityData, BaseViewHolder>(R.layout.item_station_facility, mStationList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, StationFacilityData item) {
                // Rows named with the first category label built in getInfo get one icon, and
                // every other row gets the other icon.
                if (item.name.equals("无障碍电梯")) {
                    helper.setImageResource(R.id.image_facility, R.mipmap.icon_eletract);
                } else {
                    helper.setImageResource(R.id.image_facility, R.mipmap.icon_lifting);
                }
                helper.setText(R.id.tv_facility, item.name);
                // The count is the size of subInfo; for example, three entries pass "3" into the
                // format string. getInfo always sets subInfo to a non-null list.
                helper.setText(R.id.tv_facility_count, getString(R.string.total_nums_facility, "" + item.subInfo.size()));
                LinearLayout facilityLayout = helper.getView(R.id.layout_facility);
                setViaStopInfo(facilityLayout, item);
            }
        };
        mFacilityAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mFacilityAdapter);
    }

    private void setViaStopInfo(LinearLayout facilityLayout, StationFacilityData item) {
        // Old children are removed in both branches because RecyclerView reuses row views; without
        // this, entries from an earlier bound item would stay in the layout.
        if (item.subInfo == null || item.subInfo.size() == 0) {
            facilityLayout.removeAllViews();
        } else {
            facilityLayout.removeAllViews();
            for (String str : item.subInfo) {
                // Inflating with a null parent means the layout params declared on the item's root
                // element are not applied when it is added.
                View inflate = LayoutInflater.from(StationFacilityActivity.this).inflate(R.layout.item_facility_content, null);
                TextView tvLeftLine1 = (TextView) inflate.findViewById(R.id.edt_approach_stop);
                tvLeftLine1.setText(str);
                facilityLayout.addView(inflate);
            }
        }
    }

    @Override
    public void initData() {
        mImageLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_broadcast));
        mTvHeadName.setVisibility(View.VISIBLE);
        mTvHeadName.setText(getString(R.string.station_facility));
        mBaseInfo = NavigateManager.getParcelableExtra(StationFacilityActivity.this);
        if (mBaseInfo != null) {
            setActivityTitle(mBaseInfo.stName);
            Station station = new Station();
            station.stNo = mBaseInfo.stNo;
            station.stName = mBaseInfo.stName;
            station.stNameEn = mBaseInfo.stNameEn;
            mPresenter.initData(station);
        } else {
            // With no station to load, the same showView(2) state used by onError is shown.
            mPullToRefresh.showView(2);
        }
    }

    @Override
    public void showStationFacilityInfo(StationBaseRes stationBaseRes) {
        // Only the first base record's elevator text is used, and any further records are ignored.
        // A null or empty baseList shows the same state as an error.
        if (stationBaseRes.baseList != null && stationBaseRes.baseList.size() > 0) {
            mStationList = getInfo(stationBaseRes.baseList.get(0).elevator);
            mFacilityAdapter.setNewData(mStationList);
        } else {
            mPullToRefresh.showView(2);
        }
    }

    @Override
    public void onError(String msg) {
        mPullToRefresh.showView(2);
        showToast(msg);
    }

    /**
     * Non-static inner class, so every instance keeps a reference to the activity; getInfo fills
     * name and subInfo.
     */
    public class StationFacilityData {
        String name;
        List<String> subInfo;

        public StationFacilityData() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    /**
     * Groups the segments of an elevator string into at most two lists. Each segment that contains
     * the first label goes to the first group, and every other segment goes to the second. Empty
     * groups are dropped, so the result has zero to two entries, with the first group leading when
     * present. For example, three segments of which one contains the label give two groups, of
     * sizes 1 and 2. A string without the separator becomes a single segment, so it always lands
     * in exactly one group.
     */
    public List<StationFacilityData> getInfo(String elevator) {
        String[] str;
        if (elevator.contains("<br />")) {
            str = elevator.split("<br />");
        } else {
            str = new String[]{elevator};
        }
        List<StationFacilityData> list = new ArrayList<>();
        StationFacilityData data = new StationFacilityData();
        List<String> strs = new ArrayList<>();
        data.name = "无障碍电梯";
        StationFacilityData autoData = new StationFacilityData();
        List<String> autoStrs = new ArrayList<>();
        autoData.name = "自动扶梯";
        for (int i = 0; i < str.length; i++) {
            // The label test runs on the raw segment; StringUtils.replaceBlank is applied only to
            // the stored text.
            if (str[i].contains("无障碍电梯")) {
                strs.add(StringUtils.replaceBlank(str[i]));
            } else {
                autoStrs.add(StringUtils.replaceBlank(str[i]));
            }
        }
        data.subInfo = strs;
        autoData.subInfo = autoStrs;
        if (strs.size() > 0) {
            list.add(data);
        }
        if (autoStrs.size() > 0) {
            list.add(autoData);
        }
        return list;

    }
}
