/*
 * Shows the first and last departure times of each line at one station, taken from a list of Line
 * objects passed in the launching intent. initView reads that list and builds the RecyclerView
 * adapter. Its convert callback colours and labels each line row, then fills a nested layout with
 * one row per direction through addBusTimeView. initData hands the list to the adapter, or passes
 * a state code to the refresh layout when the list is null or empty. Tapping one of the three tabs
 * in the inflated head view asks the presenter for a timetable with a matching code.
 */
package com.app.shanghai.metro.ui.bustime;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.Direction;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class BusTimeActivity extends BaseActivity implements View.OnClickListener, BusTimeContract.View {
    /**
     * Set during initInjector; setPresenter dereferences it, so injection has to happen before
     * that call.
     */
    @Inject
    BusTimePresenter mPresenter;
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
     * Lines for the station, read from the intent extra in initView; it is both the adapter's data
     * and the title source, through the first entry's stName.
     */
    private ArrayList<Line> mLinesList;
    TextView mTvStationName;
    private BaseQuickAdapter<Line, BaseViewHolder> mBusTimeAdapter;

    public BusTimeActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bus_time;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    /**
     * Titles the screen with the first line's station name; a null or empty list leaves the title
     * untouched. Because mLinesList is only set in initView, the title appears only if this runs
     * after it.
     */
    @Override
    public void setActionBar() {
        if (mLinesList != null && mLinesList.size() > 0) {
            setActivityTitle(mLinesList.get(0).stName);
        }
    }

    /**
     * Attaches this activity as the presenter's view before returning it, so mView exists when
     * getBusTimeInfo builds its subscriber.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mLlTop.setVisibility(View.VISIBLE);
        mImageLogo.setVisibility(View.VISIBLE);
        mTvHeadName.setVisibility(View.VISIBLE);
        mLlTop.setBackgroundColor(getResources().getColor(R.color.bg_white));
        mImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.bus_time_logo));
        mTvHeadName.setText(getString(R.string.bus_time));
        // Both pull gestures are switched off; the rows come only from the intent extra.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);
        // initData checks this list for null and empty before using it.
        mLinesList = NavigateManager.getSerializableExtra(this);
        mPullToRefresh.setCanRefresh(false);
        mBusTimeAdapter = new BaseQuickAdapter<Line, BaseViewHolder>(R.layout.item_bus_time, mLinesList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, Line item) {
                // The line number picks the colour resource id, the icon and the display name, all
                // through ResourceUtils; the colour id is resolved against the adapter's context
                // before it is applied to the name text.
                int color = ResourceUtils.getLineColor(item.lineNo);
                helper.setImageResource(R.id.iv_line_icon, ResourceUtils.getLineImage(item.lineNo));
                TextView tvLineName = helper.getView(R.id.tv_line_name);
                tvLineName.setTextColor(mContext.getResources().getColor(color));
                tvLineName.setText(ResourceUtils.getLineName(item.lineNo));
                // Each line row holds a nested layout that addBusTimeView refills with one child
                // per direction on every bind.
                LinearLayout busTimeLayout = helper.getView(R.id.ll_bus_time);
                addBusTimeView(busTimeLayout, item);
            }
        };
        // Passing the RecyclerView's parent with attachToRoot false resolves the head layout's
        // layout parameters without adding it anywhere; only its station-name view and the three
        // tab listeners are kept from it.
        View headView = getLayoutInflater().inflate(R.layout.part_bus_time_head, (ViewGroup) mRecyclerView.getParent(), false);
        mTvStationName = (TextView) headView.findViewById(R.id.tv_station_name);
        headView.findViewById(R.id.tv_all_day).setOnClickListener(this);
        headView.findViewById(R.id.tv_weekday_day).setOnClickListener(this);
        headView.findViewById(R.id.tv_weekend_day).setOnClickListener(this);
        // Inflated the same way, then registered as the adapter footer so it follows the last line
        // row.
        View bottomView = getLayoutInflater().inflate(R.layout.part_bus_time_bottom, (ViewGroup) mRecyclerView.getParent(), false);
        mBusTimeAdapter.addFooterView(bottomView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mBusTimeAdapter);
    }

    @Override
    public void initData() {
        // Depends on the adapter created in initView. A null or empty list leaves the adapter as
        // it is and passes state code 2 to the refresh layout instead.
        if (mLinesList != null && mLinesList.size() > 0) {
            mBusTimeAdapter.setNewData(mLinesList);
        } else {
            mPullToRefresh.showView(2);
        }
    }

    @Override
    public void onClick(View v) {
        // The timetable type code sent to the server depends on which tab was tapped
        switch (v.getId()) {
            // Only these three tab ids trigger a request; a click from any other view does
            // nothing.
            case R.id.tv_all_day:
                mPresenter.getBusTimeInfo("01");
                break;
            case R.id.tv_weekday_day:
                mPresenter.getBusTimeInfo("02");
                break;
            case R.id.tv_weekend_day:
                mPresenter.getBusTimeInfo("03");
                break;
        }
    }

    @Override
    public void showBusTimeList() {

    }

    @Override
    public void onError(String errorDnfoException) {
        showToast(errorDnfoException);
    }

    /**
     * Rebuilds the direction rows for one line inside the given layout. Clearing it first matters
     * because RecyclerView reuses row holders, so a recycled layout would otherwise keep the
     * previous line's rows. Nothing happens if the line or its direction list is null.
     */
    private void addBusTimeView(LinearLayout view, Line busTimeList) {
        if (busTimeList != null && busTimeList.directionList != null) {
            view.removeAllViews();
            for (Direction lineBean : busTimeList.directionList) {
                // Inflated with no parent, so the root's layout attributes are not applied and
                // addView gives it the LinearLayout defaults.
                View layout = getLayoutInflater().inflate(R.layout.item_bus_time_2, null);
                TextView tvDirection = (TextView) layout.findViewById(R.id.tv_direction);
                TextView tvLastName = (TextView) layout.findViewById(R.id.tv_last_name);
                TextView tvFirstTime = (TextView) layout.findViewById(R.id.tv_first_time);
                TextView tvLastTime = (TextView) layout.findViewById(R.id.tv_last_time);
                // A loop-line entry with an empty terminus hides the terminus text (INVISIBLE
                // keeps its space in the row) and labels the direction from upDown. A value
                // matching up_down_inside gives bus_inside, one matching up_down_out gives
                // bus_out, and any other value leaves the label as inflated. Every other entry
                // shows the fixed heading text followed by lastStName.
                if (busTimeList.lineType.equals("环线") && TextUtils.isEmpty(lineBean.lastStName)) {
                    tvLastName.setVisibility(View.INVISIBLE);
                    if (lineBean.upDown.equals(getString(R.string.up_down_inside))) {
                        tvDirection.setText(getString(R.string.bus_inside));
                    }
                    if (lineBean.upDown.equals(getString(R.string.up_down_out))) {
                        tvDirection.setText(getString(R.string.bus_out));
                    }
                } else {
                    tvDirection.setText("开往");
                    tvLastName.setVisibility(View.VISIBLE);
                    tvLastName.setText(lineBean.lastStName);
                }
                // Start and end times pass through DateUtils.changeTimeHHmm before display.
                tvFirstTime.setText(DateUtils.changeTimeHHmm(lineBean.startTime));
                tvLastTime.setText(DateUtils.changeTimeHHmm(lineBean.endTime));
                view.addView(layout);
            }
        }
    }
}
