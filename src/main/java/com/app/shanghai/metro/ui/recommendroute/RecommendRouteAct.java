/*
 * Plans public-transit routes in Shanghai between an origin and a destination, which
 * mRoutePlaningReq holds as "longitude,latitude" strings, and lists them. searchRouteResult starts
 * an asynchronous AMap bus search. onBusRouteSearched passes the result through
 * FilterMapDataUtils.routeData into refreshListData, which then fetches line notices one transit
 * at a time through the presenter, each reply in showNoticesSuggesstion requesting the next. When
 * no bus route comes back, emptyRoute falls back to walking and riding searches whose results fill
 * the pull-to-refresh header. Picking a station (an event tagged "0004"), swapping the ends or
 * choosing a new time each edits the request and searches again.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.DatePickDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendRouteAct extends BaseActivity implements RecommendRouteContract.View, RouteSearch.OnRouteSearchListener {

    @Inject
    RecommendRoutePresenter mRecommendRoutePresenter;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.tv_start_pos)
    TextView mTvStartPos;
    @BindView(R.id.tv_end_pos)
    TextView mTvEndPos;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Built in initAdapter while mTransitList is still null; rows arrive later through setNewData.
     */
    private BaseQuickAdapter<Transit, BaseViewHolder> mTransitAdapter;

    private RoutePlaningReq mRoutePlaningReq;
    /**
     * Latest transit list, shared by the adapter rows and the notice chain; showNoticesSuggesstion
     * checks each reply's position and line against it to drop replies from an older search.
     */
    List<Transit> mTransitList;

    private RouteSearch mRouteSearch;
    private WalkRouteResult mWalkRouteResult;
    private RideRouteResult mRideRouteResult;
    /**
     * 0 while the start field is being picked, 1 for the end field; setTipInfo reads it when the
     * picked station comes back.
     */
    private int mPosType;

    private RoutePlaningRes mRoutePlaningRes;

    /**
     * Filled by FilterMapDataUtils.routeData on each successful bus search and passed to the
     * detail screen on a row tap.
     */
    private BusRouteResult mBusRouteResult;

    /**
     * Departure time in "yyyy-MM-dd HH:mm:ss" form; every changeTimeFormat call in this class
     * parses it with that pattern.
     */
    private String mTripTime;

    public RecommendRouteAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_recommend_route;
    }

    @Override
    public void initInjector() {
        // Fills mRecommendRoutePresenter; setPresenter dereferences that field, so injection has
        // to run first.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.intelligent_recommendation_lines));
    }

    @Override
    public BasePresenter setPresenter() {
        mRecommendRoutePresenter.attachView(this);
        return mRecommendRoutePresenter;
    }

    @Override
    public void initView() {
        // searchRouteResult and walkSearch send their queries through mRouteSearch, so it and its
        // listener must be set before any search starts; this activity receives all four route
        // callbacks.
        mRouteSearch = new RouteSearch(this);
        mPullToRefresh.setCanRefresh(false);
        mRouteSearch.setRouteSearchListener(this);
        initAdapter();
        // On a row tap the detail screen gets the row position plus the request coordinates, the
        // shown labels, the time and both results of the latest search.
        mTransitAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("StartPos", mTvStartPos.getText().toString());
            bundle.putString("StartPoint", mRoutePlaningReq.origin);
            bundle.putString("EndPoint", mRoutePlaningReq.destination);
            bundle.putString("EndPos", mTvEndPos.getText().toString());
            bundle.putString("StartTime", mTvStartTime.getText().toString());
            // The trip time is passed with seconds dropped, converted from the HH:mm:ss pattern to
            // HH:mm.
            bundle.putString("setStartTime", DateUtils.changeTimeFormat(mTripTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
            bundle.putParcelable("RoutePlaningRes", mRoutePlaningRes);
            bundle.putParcelable("BusRouteResult", mBusRouteResult);
            NavigateManager.startRecommendRouteDetailAct(this, bundle);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mTransitAdapter);
    }

    @Override
    public void initData() {
        // A missing extra is replaced by a request built from empty strings, so the field reads
        // below have an object to work on.
        mRoutePlaningReq = (RoutePlaningReq) NavigateManager.getParcelableExtra(RecommendRouteAct.this);
        if (mRoutePlaningReq == null) {
            mRoutePlaningReq = new RoutePlaningReq("", "", "", "");
        }
        if (mRoutePlaningReq != null) {
            mTvStartPos.setText(mRoutePlaningReq.originName);
            mTvStartPos.setTag(mRoutePlaningReq.origin);
            mTvEndPos.setText(mRoutePlaningReq.destinationName);
            mTvEndPos.setTag(mRoutePlaningReq.destination);
            // Searches only when both coordinates and both names are set; an empty request leaves
            // the list blank until the user picks stations.
            if (!TextUtils.isEmpty(mRoutePlaningReq.origin) && !TextUtils.isEmpty(mRoutePlaningReq.destination) &&
                    !TextUtils.isEmpty(mRoutePlaningReq.originName) && !TextUtils.isEmpty(mRoutePlaningReq.destinationName)) {
                searchRouteResult();
            }

            mTripTime = mRoutePlaningReq.tripTime;
            if (TextUtils.isEmpty(mRoutePlaningReq.tripTime)) {
                // Without a trip time, departure defaults to now, in the same pattern the rest of
                // the class parses.
                mTripTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            }
            mTvStartTime.setText(String.format(getString(R.string.leave_at), DateUtils.changeTimeFormat(mTripTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
        }
    }

    /**
     * Swaps the two ends: labels through the text views, coordinates through the request, so each
     * label stays with its coordinate. Equal labels skip both the swap and the search.
     */
    private void changeTripStation() {
        String startPos = mTvStartPos.getText().toString();
        String endPos = mTvEndPos.getText().toString();

        if (!TextUtils.equals(startPos, endPos)) {
            String startPosTag = mRoutePlaningReq.origin;
            String endPosTag = mRoutePlaningReq.destination;

            mTvStartPos.setText(endPos);
            mTvEndPos.setText(startPos);

            mRoutePlaningReq.origin = endPosTag;
            mRoutePlaningReq.destination = startPosTag;

            searchRouteResult();
        }
    }

    @Override
    public void refreshListData(RoutePlaningRes routePlaningRes) {
        mPullToRefresh.showView(0);
        mTransitList = routePlaningRes.transitList;
        mRoutePlaningRes = routePlaningRes;

        mTransitAdapter.setNewData(mTransitList);
        // An empty or absent list goes to emptyRoute, which may start the walk and ride fallback.
        if (mTransitList == null || mTransitList.size() == 0) {
            emptyRoute();
            // no route to load notices for
            return;
        }
        // Starts the notice chain at position 0; showNoticesSuggesstion asks for each next
        // position in turn, so only one notice request is out at a time.
        mRecommendRoutePresenter.getlinenoticelistGet(0, mTransitList.get(0));
    }

    private void initAdapter() {
        mTransitAdapter = new BaseQuickAdapter<Transit, BaseViewHolder>(R.layout.route_listitem, mTransitList) {

            @Override
            protected void convert(BaseViewHolder helper, Transit item) {
                if (helper.getLayoutPosition() == mTransitList.size()) {
                    helper.setVisible(R.id.view_line, false);
                } else {
                    helper.setVisible(R.id.view_line, true);
                }
                // transitPoint may carry both markers, so one route can show both the least-time
                // and the least-walk badges.
                if (!TextUtils.isEmpty(item.transitPoint)) {
                    if (item.transitPoint.contains("minTime")) {
                        helper.setVisible(R.id.ivLeastTime, true);
                    } else {
                        helper.setVisible(R.id.ivLeastTime, false);
                    }
                    if (item.transitPoint.contains("minWalk")) {
                        helper.setVisible(R.id.ivLeastFootwork, true);
                    } else {
                        helper.setVisible(R.id.ivLeastFootwork, false);
                    }
                } else {
                    helper.setVisible(R.id.ivLeastTime, false);
                    helper.setVisible(R.id.ivLeastFootwork, false);
                }
                helper.setText(R.id.tv_transit_info, StringUtils.stationName(item.transitInfo));
                helper.setText(R.id.tv_duration, DateUtils.date2HHMM(item.duration));
                // "[]" counts as no cost; any other non-empty value is parsed as a float for the
                // cost label.
                if (!item.cost.equals("[]") && !TextUtils.isEmpty(item.cost)) {
                    helper.setVisible(R.id.tv_cost, true);
                    helper.setVisible(R.id.tv_line, true);
                    helper.setText(R.id.tv_cost, getString(R.string.cost, Float.valueOf(item.cost)));
                } else {
                    helper.setVisible(R.id.tv_cost, false);
                    helper.setVisible(R.id.tv_line, false);
                }
                // tv_line is set in both the cost and the walking branches, and this one runs
                // last, so it decides: cost "4" with walkingDistance "[]" ends with the separator
                // hidden.
                if (item.walkingDistance.equals("[]")) {
                    helper.setVisible(R.id.tv_walking_distance, false);
                    helper.setVisible(R.id.tv_line, false);
                } else {
                    helper.setVisible(R.id.tv_walking_distance, true);
                    helper.setVisible(R.id.tv_line, true);
                    helper.setText(R.id.tv_walking_distance, getString(R.string.walking, item.walkingDistance));
                }
                final TextView tvRouteNotify = helper.getView(R.id.tv_route_notify);
                final LinearLayout llNotify = helper.getView(R.id.ll_notify);
                final ToggleButton tgLinesCtrl = helper.getView(R.id.tg_lines_ctrl);
                // Rows are recycled, so each bind resets the notice text to one line before the
                // tap listener toggles it.
                tvRouteNotify.setLines(1);
                helper.getView(R.id.ll_notify).setOnClickListener(v -> {
                    // Checked means expanded: a tap on an expanded row collapses it to one line,
                    // otherwise the text goes multi-line.
                    if (tgLinesCtrl.isChecked()) {
                        tgLinesCtrl.setChecked(false);
                        tvRouteNotify.setLines(1);
                    } else {
                        tgLinesCtrl.setChecked(true);
                        tvRouteNotify.setSingleLine(false);
                    }
                });

                // missed "1" enters this branch even without notices, but str then stays empty and
                // the notice area is hidden below.
                if (((item.noticeList != null && item.noticeList.size() > 0) || item.missed.equals("1"))) {
                    String str = "";
                    // Remarks are deduplicated through a HashSet, which keeps no order: remarks
                    // "A", "A", "B" give "A\nB" or "B\nA". Blank remarks are skipped.
                    Set<String> set = new HashSet<>();
                    if (item.noticeList != null && item.noticeList.size() > 0) {
                        for (int i = 0; i < item.noticeList.size(); i++) {
                            if (!TextUtils.isEmpty(item.noticeList.get(i).remark)) {
                                set.add(item.noticeList.get(i).remark);
                            }
                        }
                        List<String> list = new ArrayList<>(set);
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(list.get(i))) {
                                // Newline after every remark but the last, so the text ends
                                // without a blank line.
                                if (i < list.size() - 1) {
                                    str = str + list.get(i) + "\n";
                                } else {
                                    str = str + list.get(i);
                                }
                            }
                        }
                    }
                    if (TextUtils.isEmpty(str.trim())) {
                        helper.setVisible(R.id.ll_notify, false);
                        helper.setVisible(R.id.view, false);
                    } else {
                        helper.setText(R.id.tv_route_notify, str);
                        helper.setVisible(R.id.ll_notify, true);
                        helper.setVisible(R.id.view, true);
                        llNotify.setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.setVisible(R.id.ll_notify, false);
                    helper.setVisible(R.id.view, false);
                }
            }
        };
    }

    @OnClick({R.id.tv_start_pos, R.id.tv_end_pos, R.id.iv_trip, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_pos:
                // Both station fields open the same search page code "0004"; mPosType tells
                // setTipInfo which end the pick belongs to.
                mPosType = 0;
                NavigateManager.startSearchStationAct(this, "0004");
                break;
            case R.id.tv_end_pos:
                mPosType = 1;
                NavigateManager.startSearchStationAct(this, "0004");
                break;
            case R.id.iv_trip:
                changeTripStation();
                break;
            case R.id.tv_start_time:
                // A positive difference is a past time. That same test makes the dialog reject a
                // picked time with the future_time toast, so an opening time in the past is first
                // reset to now.
                if (DateUtils.getTimeDifference(mTripTime) > 0) {
                    mTripTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                }
                DatePickDialog mDialog = new DatePickDialog(this, mTripTime, dateTime -> {
                    // An empty pick clears the time label and leaves mTripTime as it was.
                    if (TextUtils.isEmpty(dateTime)) {
                        mTvStartTime.setText(dateTime);
                    } else {
                        // Same past-time test as above: a positive difference rejects the pick and
                        // keeps the previous time.
                        if (DateUtils.getTimeDifference(dateTime) > 0) {
                            showToast(getString(R.string.future_time));
                        } else {
                            mTripTime = dateTime;
                            mTvStartTime.setText(String.format(getString(R.string.leave_at), DateUtils.changeTimeFormat(dateTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
                            // Re-searches only when the two ends differ.
                            if (!TextUtils.equals(mRoutePlaningReq.origin, mRoutePlaningReq.destination)) {
                                searchRouteResult();
                            }
                        }
                    }
                });
                mDialog.show();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTipInfo(EventManager.SetTipInfo position) {
        // Only station picks made from this screen's page code are handled; events from other
        // pages are ignored.
        if (TextUtils.equals("0004", position.mPage)) {
            // mFlag marks the current location, whose name is replaced by the localized
            // current-position label before display.
            if (position.mFlag) {
                position.mTip.pointName = getString(R.string.current_position);
            }
            if (mPosType == 0) {
                mTvStartPos.setText(position.mTip.pointName);
                mRoutePlaningReq.origin = position.mTip.pointPosition;
            } else {
                mTvEndPos.setText(position.mTip.pointName);
                mRoutePlaningReq.destination = position.mTip.pointPosition;
            }
            // Compares the shown labels, not the coordinates; equal ends clear the list and skip
            // the search.
            if (TextUtils.equals(mTvStartPos.getText().toString(), mTvEndPos.getText().toString())) {
                ToastUtils.showToast(getString(R.string.placement_of_the_two));
                if (mTransitList != null) {
                    mTransitList.clear();
                    mTransitAdapter.setNewData(mTransitList);
                }
            } else {
                searchRouteResult();
            }
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    /**
     * Coordinates are "longitude,latitude", so index 1 becomes the latitude: "121.47,31.23" gives
     * LatLonPoint(31.23, 121.47).
     */
    public void walkSearch() {
        String[] strings = mRoutePlaningReq.origin.split(",");
        String[] destinationStr = mRoutePlaningReq.destination.split(",");
        LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(strings[1]), Double.valueOf(strings[0]));
        LatLonPoint mDestination = new LatLonPoint(Double.valueOf(destinationStr[1]), Double.valueOf(destinationStr[0]));
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mDestination);

        RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(fromAndTo, 0);

        RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo, 0);

        // Both queries run asynchronously and report separately to onWalkRouteSearched and
        // onRideRouteSearched, each updating its own header section.
        mRouteSearch.calculateWalkRouteAsyn(walkRouteQuery);
        mRouteSearch.calculateRideRouteAsyn(rideRouteQuery);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        // The walk section is shown only for a successful search whose first path has a nonzero
        // distance; a failed search or a null result or path list hides it.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    mWalkRouteResult = walkRouteResult;
                    WalkPath walkPath = mWalkRouteResult.getPaths().get(0);
                    // A zero distance leaves the section as it was.
                    if (walkPath.getDistance() != 0) {
                        mPullToRefresh.isVisibleWalkRouteInfo(true);
                        mPullToRefresh.setWalkDistance("步行" + walkPath.getDistance() + "米");
                        mPullToRefresh.setWalkDuration("约" + DateUtils.date2HHMM(walkPath.getDuration() + ""));
                    }
                }
            } else {
                mPullToRefresh.isVisibleWalkRouteInfo(false);
            }
        } else {
            mPullToRefresh.isVisibleWalkRouteInfo(false);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int i) {
        // Same rules as the walk callback, applied to the ride section and the first riding path.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mRideRouteResult = result;
                    RidePath drivePath = mRideRouteResult.getPaths().get(0);
                    if (drivePath.getDistance() != 0) {
                        mPullToRefresh.isVisibleRideRouteInfo(true);
                        mPullToRefresh.setRideDistance("骑行" + drivePath.getDistance() + "米");
                        mPullToRefresh.setRideDuration("约" + DateUtils.date2HHMM(drivePath.getDuration() + ""));
                    }
                }
            } else {
                mPullToRefresh.isVisibleRideRouteInfo(false);
            }
        } else {
            mPullToRefresh.isVisibleRideRouteInfo(false);
        }
    }

    @Override
    public void showNoticesSuggesstion(GetNoticesRes getNoticesRes) {
        // A response whose transit is no longer at its position in the current mTransitList
        // belongs to an older result and is dropped. The adapter is refreshed only once, after the
        // last transit's notices arrive.
        if (mTransitList == null || getNoticesRes.position >= mTransitList.size()
                || !TextUtils.equals(getNoticesRes.lineStr, mTransitList.get(getNoticesRes.position).lineStr)) {
            return;
        }
        mTransitList.get(getNoticesRes.position).noticeList = getNoticesRes.noticeList;
        if (getNoticesRes.position == mTransitList.size() - 1) {
            mTransitAdapter.setNewData(mTransitList);
        } else {
            // Each accepted reply requests the next transit's notices; the chain ends at the last
            // index with a single adapter refresh.
            mRecommendRoutePresenter.getlinenoticelistGet(getNoticesRes.position + 1, mTransitList.get(getNoticesRes.position + 1));
        }
    }

    public void searchRouteResult() {
        String[] strings = mRoutePlaningReq.origin.split(",");
        String[] destinationStr = mRoutePlaningReq.destination.split(",");
        // An origin or destination without a comma, such as an empty string, splits to one part
        // and no search starts; loading is shown only when a query is sent.
        if (strings != null && strings.length > 1 && destinationStr.length > 1) {
            showLoading();
            LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(strings[1]), Double.valueOf(strings[0]));
            LatLonPoint mDestination = new LatLonPoint(Double.valueOf(destinationStr[1]), Double.valueOf(destinationStr[0]));
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mDestination);
            // The bus query is fixed to the Shanghai city.
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0, "上海", 1);
            mRouteSearch.calculateBusRouteAsyn(query);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        // Loading is hidden before any branch, so it clears on success, an empty result and an
        // error alike.
        hideLoading();
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (busRouteResult != null && busRouteResult.getPaths() != null && busRouteResult.getPaths().size() > 0) {
                // A fresh BusRouteResult is filled by routeData and later handed to the detail
                // screen.
                mBusRouteResult = new BusRouteResult();
                refreshListData(FilterMapDataUtils.routeData(busRouteResult, mBusRouteResult, DateUtils.changeTimeFormat(mTripTime, "yyyy-MM-dd HH:mm:ss", "HH:mm")));
            } else {
                ToastUtils.showToast("搜索线路为空");
                emptyRoute();
            }
        } else {
            // On failure the raw AMap result code is shown as the toast text.
            ToastUtils.showToast(String.valueOf(i));
            emptyRoute();
        }
    }

    public void emptyRoute() {
        mPullToRefresh.showView(4);
        // The walk and ride fallback runs only when mNetStatus, inherited from BaseActivity, is
        // true.
        if (mNetStatus) {
            walkSearch();
        }
    }

}
