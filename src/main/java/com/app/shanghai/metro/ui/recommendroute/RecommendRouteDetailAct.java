/*
 * Shows the detail of one recommended transit route. It draws the chosen path on an AMap map,
 * lists its segments in a RecyclerView with a header and a footer, and offers three actions:
 * report an error, set a trip reminder and save the route. initView reads the route data from the
 * launch bundle into mTransitList, mRoutePlaningRes and mBusRouteResult. initData then renders the
 * entry at selectFlag through refreshListViewData, which the presenter can also call with notices
 * for a page. selectFlag indexes both the transit list and the bus paths, so both must stay in the
 * same order.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.scrolllayout.ContentScrollView;
import com.app.shanghai.library.scrolllayout.ScrollLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.output.planingDetailRes;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.ReminderTimePickerDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RecommendRouteDetailAct extends BaseActivity implements AMap.OnMapLoadedListener,
        RecommendRouteDetailContract.View, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {

    /**
     * Filled by RecommendRouteDetailAct_MembersInjector during initInjector; it must be set before
     * setPresenter and initView use it.
     */
    @Inject
    RecommendRouteDetailPresenter mPresenter;

    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.scroll_layout)
    ScrollLayout mScrollLayout;
    @BindView(R.id.scroll_content_layout)
    ContentScrollView mScrollContentLayout;
    @BindView(R.id.ll_indicator)
    LinearLayout mLlIndicator;
    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;
    @BindView(R.id.tv_setError)
    TextView mTvSetError;
    @BindView(R.id.tv_set_warn)
    TextView mTvSetWarn;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_collectRoute)
    TextView mTvCollectRoute;
    @BindView(R.id.tv_setStartTime)
    TextView tvStartTime;
    private TextView mTvStartPos;
    private TextView mTvEndPos;
    private ViewPagerAdapter mViewPagerAdapter;
    private AMap mAMap;
    /**
     * Last detail passed to refreshListViewData; initData builds its own local object of the same
     * name rather than using this field.
     */
    planingDetailRes mPlaningDetailRes;
    RoutePlaningRes mRoutePlaningRes;
    private String mStartPos;
    private String mEndPos;
    private String mStartPoint;
    private String mEndPoint;
    /**
     * Departure time in the form "yyyy-MM-dd HH:mm", as expected by every
     * DateUtils.changeTimeFormat call here; a value in another form would break the reminder and
     * warning logic.
     */
    private String mStartTime;
    BusRouteResult mBusRouteResult;
    private BusRouteOverlay mBusrouteOverlay;
    List<Transit> mTransitList = new ArrayList<>();
    private RecommendRouteDetailAdapter mStationAdapter;
    /**
     * Index of the route on show, used for mTransitList, mRoutePlaningRes.transitList and
     * mBusRouteResult paths alike; it defaults to 0 when the bundle gives no "position".
     */
    private int selectFlag = 0;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced, and the adapter is then told to redraw.
     */
    private List<Segment> segmentList = new ArrayList<>();
    TextView tvRouteNotify;
    LinearLayout llNotify;
    /**
     * Tells collectSuccess which action the presenter just confirmed: true after the reminder
     * dialog, false after a plain save.
     */
    private boolean isSetTimeFlag;
    private MarkerOptions markerOption;

    public RecommendRouteDetailAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * TextureMapView needs the saved state passed to its onCreate before the map is used; the
     * other lifecycle methods below forward likewise.
     */
    @Override
    public void initMap(Bundle bundle) {
        super.initMap(bundle);
        mMapView.onCreate(bundle);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_recommend_route_detail;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.recommend_route_detail));
    }

    /**
     * Attaches this activity as the presenter's view so that callbacks such as refreshListViewData
     * and collectSuccess reach it.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return null;
    }

    /**
     * Sets up the map, reads the launch bundle and builds the pager and the segment list.
     * mRoutePlaningRes comes only from the bundle, so the launch bundle must carry
     * "RoutePlaningRes" or the transit list cannot be filled.
     */
    @Override
    public void initView() {
        mAMap = mMapView.getMap();
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setInfoWindowAdapter(this);
        // A fixed centre at zoom 13 gives a first view until refreshListViewData calls zoomToSpan
        // on the route overlay.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new
                LatLng(31.112312, 121.171232), 13);
        mAMap.moveCamera(cameraUpdate);
        Bundle bundle = NavigateManager.getBundleExtra(this);
        if (bundle != null) {
            mStartPos = bundle.getString("StartPos");
            mEndPos = bundle.getString("EndPos");
            mStartPoint = bundle.getString("StartPoint");
            mEndPoint = bundle.getString("EndPoint");
            selectFlag = bundle.getInt("position");
            mStartTime = bundle.getString("setStartTime");
            String startTime = bundle.getString("StartTime");
            tvStartTime.setText(startTime);
            mRoutePlaningRes = bundle.getParcelable("RoutePlaningRes");
            mBusRouteResult = bundle.getParcelable("BusRouteResult");
            // Start and end points arrive as "a,b" strings split on the comma into two doubles; a
            // string without a comma makes the second index fail.
            String[] startPoints = mStartPoint.split(",");
            LatLonPoint start = new LatLonPoint(Double.valueOf(startPoints[0]), Double
                    .valueOf(startPoints[1]));
            String[] endPoints = mEndPoint.split(",");
            LatLonPoint endPoint = new LatLonPoint(Double.valueOf(endPoints[0]), Double.valueOf
                    (endPoints[1]));
        }
        if (mTransitList != null) {
            mTransitList.clear();
        }
        mTransitList.addAll(mRoutePlaningRes.transitList);
        mViewPagerAdapter = new ViewPagerAdapter(this, mTransitList);
        mViewPager.setAdapter(mViewPagerAdapter);
        // With one route there is nothing to page between, so the dot indicator is hidden.
        if (mTransitList.size() == 1) {
            mLlIndicator.setVisibility(View.GONE);
        } else {
            mLlIndicator.setVisibility(View.VISIBLE);
        }
        mViewPager.addOnPageChangeListener(new ViewPagerIndicator(this, this, mViewPager,
                mLlIndicator, mPresenter, mTransitList));
        // Must run before initData, because refreshListViewData writes into the header and footer
        // views and the adapter created here.
        initListView();
        mImgBack.setOnClickListener(v -> {
            finish();
        });
        // 255 * 0 / 255 evaluates to 0, so the scroll layout background starts fully transparent.
        mScrollLayout.getBackground().setAlpha(255 * 0 / 255);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        mViewPagerAdapter.setOnClickItemListener(mOnClickItemListener);
    }

    /**
     * Relies on initView having filled mTransitList; a selectFlag outside that list throws.
     */
    @Override
    public void initData() {
        mViewPager.setCurrentItem(selectFlag);
        // Only the selected route's segments are passed and noticeList is null, so the notice bar
        // starts hidden until the presenter supplies notices.
        planingDetailRes mPlaningDetailRes = new planingDetailRes();
        mPlaningDetailRes.segmentList = mTransitList.get(selectFlag).segmentList;
        mPlaningDetailRes.noticeList = null;
        refreshListViewData(selectFlag, mPlaningDetailRes);
    }

    /**
     * Redraws everything for one route: notices, segment list, warning button and map overlay. It
     * uses the selectFlag parameter for the bus path, so the caller's index must match the one in
     * mTransitList.
     */
    @Override
    public void refreshListViewData(int selectFlag, planingDetailRes mPlaningDetailRes) {
        this.mPlaningDetailRes = mPlaningDetailRes;
        // Joins the remarks with a newline between them and none at the end; for example, remarks
        // "A" and "B" give "A\nB".
        if (mPlaningDetailRes.noticeList != null && mPlaningDetailRes.noticeList.size() > 0) {
            String str = "";
            for (int i = 0; i < mPlaningDetailRes.noticeList.size(); i++) {
                if (i != mPlaningDetailRes.noticeList.size() - 1) {
                    str = str + mPlaningDetailRes.noticeList.get(i).remark + "\n";
                } else {
                    str = str + mPlaningDetailRes.noticeList.get(i).remark;
                }
            }
            tvRouteNotify.setText(str);
            llNotify.setVisibility(View.VISIBLE);
        } else {
            llNotify.setVisibility(View.GONE);
        }
        setListData(mPlaningDetailRes);
        // The difference is read as milliseconds, as in onClick; below 60*60*1000 = 3,600,000 it
        // counts as within an hour and the reminder button and its divider are hidden.
        long diffTime = DateUtils.getTimeDifference(DateUtils.changeTimeFormat(mStartTime,
                "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"));
        if (Math.abs(diffTime) < 60 * 60 * 1000) {
            mTvSetWarn.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        } else {
            mTvSetWarn.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }
        mLayBottom.setVisibility(View.VISIBLE);
        // Clearing the map also drops the extra markers added by addMarkersToMap, so only the
        // newly built overlay for this path remains.
        mAMap.clear();
        mBusrouteOverlay = new BusRouteOverlay(this, mAMap, mBusRouteResult.getPaths().get
                (selectFlag), mBusRouteResult.getStartPos(), mBusRouteResult.getTargetPos());
        mBusrouteOverlay.removeFromMap();
        mBusrouteOverlay.addToMap();
        mBusrouteOverlay.zoomToSpan();
    }

    /**
     * The same presenter callback confirms both kinds of collectLine call; the reminder case also
     * posts SetTripRemind(true) on the EventBus for subscribers.
     */
    @Override
    public void collectSuccess(String msg) {
        if (isSetTimeFlag) {
            ToastUtils.showToast("设置出行提醒成功");
            EventBus.getDefault().post(new EventManager.SetTripRemind(true));
        } else {
            ToastUtils.showToast("路线收藏成功");
        }
    }

    @Override
    public void getlineruninfoSuccess() {
    }

    /**
     * On an empty or null segment list the old segments stay in place and only a toast is shown;
     * the start and end labels are refreshed either way.
     */
    private void setListData(planingDetailRes mPlaningDetailRes) {
        if (mPlaningDetailRes.segmentList != null && mPlaningDetailRes.segmentList.size() > 0) {
            segmentList.clear();
            segmentList.addAll(mPlaningDetailRes.segmentList);
        } else {
            ToastUtils.showToast(getString(R.string.nostations));
        }
        mTvEndPos.setText(getString(R.string.end_point, mEndPos));
        mTvStartPos.setText(getString(R.string.start_point_2, mStartPos));
        mStationAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the header, with the start point and the notices, and the footer, with the end point,
     * and attaches both to the adapter. Clicking the notice bar flips the toggle and switches the
     * text between one line and unlimited lines.
     */
    public void initListView() {
        View headView = getLayoutInflater().inflate(R.layout.item_recommed_route_head, (ViewGroup)
                mRecyclerView.getParent(), false);
        mTvStartPos = (TextView) headView.findViewById(R.id.tv_start_pos);
        tvRouteNotify = (TextView) headView.findViewById(R.id.tv_route_notify);
        llNotify = (LinearLayout) headView.findViewById(R.id.ll_notify);
        final ToggleButton tgLinesCtrl = (ToggleButton) headView.findViewById(R.id.tgLinesCtrl);
        tvRouteNotify.setLines(1);
        llNotify.setOnClickListener(v -> {
            if (tgLinesCtrl.isChecked()) {
                tgLinesCtrl.setChecked(false);
                tvRouteNotify.setLines(1);
            } else {
                tgLinesCtrl.setChecked(true);
                tvRouteNotify.setSingleLine(false);
            }
        });
        mStationAdapter = new RecommendRouteDetailAdapter(mPresenter, segmentList);
        // The adapter receives only the time part of mStartTime, with seconds added, for example
        // "08:30" becoming "08:30:00".
        mStationAdapter.setDepartureTime(DateUtils.changeTimeFormat(mStartTime, "yyyy-MM-dd HH:mm",
                "HH:mm:ss"));
        View bottomView = getLayoutInflater().inflate(R.layout.item_recommend_route_bottom,
                (ViewGroup) mRecyclerView.getParent(), false);
        mTvEndPos = (TextView) bottomView.findViewById(R.id.tv_end_point);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mStationAdapter.addHeaderView(headView);
        mStationAdapter.addFooterView(bottomView);
        mRecyclerView.setAdapter(mStationAdapter);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    /**
     * Each action needs a signed-in user; otherwise the login screen opens. The route description
     * and transitNo are read from the entry at selectFlag before the switch.
     */
    @OnClick({R.id.tv_setError, R.id.tv_set_warn, R.id.tv_collectRoute})
    public void onClick(View view) {
        String collectDesc = StringUtils.stationName(mRoutePlaningRes.transitList.get(selectFlag)
                .transitInfo);
        String transitNo = mRoutePlaningRes.transitList.get(selectFlag).transitNo;
        switch (view.getId()) {
            case R.id.tv_setError:
                if (AppConfig.isUserLogin()) {
                    NavigateManager.startSuggestionTypeAct(this, "线路报错");
                } else {
                    NavigateManager.startUserLoginAct(this);
                }
                break;
            case R.id.tv_set_warn:
                if (AppConfig.isUserLogin()) {
                    // Turns the distance from the start time into hours and minutes for the
                    // dialog. For example, 5,400,000 ms gives diffTime 5400 s, so hour = 5400/3600
                    // = 1 and minute = (5400/60) % 60 = 30; signs are dropped with Math.abs.
                    long mLongTime = DateUtils.getTimeDifference(DateUtils
                            .changeTimeFormat(mStartTime, "yyyy-MM-dd HH:mm",
                                    "yyyy-MM-dd HH:mm:ss"));
                    long diffTime = mLongTime / 1000;
                    int hour = Math.abs(Integer.valueOf(diffTime + "") / 3600);
                    int minute = Math.abs((Integer.valueOf(diffTime + "") / 60) % 60);
                    // Caps the hours offered at 72, and turns exactly 1 h 0 m into 0 h 59 m, so
                    // the preset stays within the dialog's range.
                    if (hour > 72) {
                        hour = 72;
                    }
                    if (hour == 1 && minute == 0) {
                        hour = 0;
                        minute = 59;
                    }
                    ReminderTimePickerDialog timePickerDialog = new
                            ReminderTimePickerDialog(this, hour, minute, 2, 0,
                            "出发时间 " + mStartTime, time -> {
                        // Set before the request so that collectSuccess shows the reminder
                        // message; this call passes "1", the chosen time and "02", whereas a plain
                        // save passes "0", "" and "01".
                        isSetTimeFlag = true;
                        String mSrcName = mStartPos + " → " + mEndPos;
                        mPresenter.collectLine(mSrcName, collectDesc, getLineCollectDetailRes(),
                                "1", time, mStartTime, "02");
                    });
                    timePickerDialog.show();
                } else {
                    NavigateManager.startUserLoginAct(this);
                }
                break;
            case R.id.tv_collectRoute:
                if (AppConfig.isUserLogin()) {
                    isSetTimeFlag = false;
                    // The saved name joins the two places with " , ", while the reminder uses " →
                    // ".
                    String mSrcName = mStartPos + " , " + mEndPos;
                    mPresenter.collectLine(mSrcName, collectDesc, getLineCollectDetailRes(),
                            "0", "", mStartTime, "01");
                } else {
                    NavigateManager.startUserLoginAct(this);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the saved-route payload from the entry at selectFlag. segmentList is that entry's own
     * list, not a copy.
     */
    public lineCollectDetailRes getLineCollectDetailRes() {
        lineCollectDetailRes mLineCollectDetailRes = new lineCollectDetailRes();
        String collectDesc = StringUtils.stationName(mRoutePlaningRes.transitList.get(selectFlag)
                .transitInfo);
        mLineCollectDetailRes.transitInfo = collectDesc;
        mLineCollectDetailRes.segmentList = mRoutePlaningRes.transitList.get(selectFlag)
                .segmentList;
        mLineCollectDetailRes.noticeList = null;
        mLineCollectDetailRes.duration = mRoutePlaningRes.transitList.get(selectFlag).duration;
        mLineCollectDetailRes.walkingDistance = mRoutePlaningRes.transitList.get(selectFlag)
                .walkingDistance;
        mLineCollectDetailRes.cost = mRoutePlaningRes.transitList.get(selectFlag).cost;
        // Each line number of every segment is followed by "|"; for example, lines "1" then "2"
        // give "1|2|", and with no bus lines the result is "".
        String linestr = "";
        for (int i = 0; i < mLineCollectDetailRes.segmentList.size(); i++) {
            Segment segment = mLineCollectDetailRes.segmentList.get(i);
            for (int k = 0; k < segment.buslineList.size(); k++) {
                linestr += segment.buslineList.get(k).lineNo + "|";
            }
        }
        mLineCollectDetailRes.lineStr = linestr;
        return mLineCollectDetailRes;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * The overlay is null if the map loads before refreshListViewData has built one; in that case
     * refreshListViewData draws the route itself later.
     */
    @Override
    public void onMapLoaded() {
        if (mBusrouteOverlay != null) {
            mBusrouteOverlay.addToMap();
            mBusrouteOverlay.zoomToSpan();
        }
    }

    /**
     * Returning true marks the click as handled, so the map's default handling is skipped. Each
     * click instead adds a second marker with the bus icon at the same place and opens that
     * marker's info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        addMarkersToMap(marker);
        return true;
    }

    private void addMarkersToMap(Marker marker) {
        markerOption = new MarkerOptions()
                .position(marker.getPosition())
                .title(marker.getTitle())
                .snippet(marker.getSnippet())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.bus))
                .draggable(false);
        mAMap.addMarker(markerOption).showInfoWindow();
    }

    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        mAMap.moveCamera(update);
    }

    /**
     * Gives a whole custom window with the marker's title and snippet, so the map does not use
     * getInfoContents, which returns null.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.bus_info_window, null);
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * A null title or snippet shows an empty string rather than leaving the layout's default text.
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
    }

    /**
     * Only updates the index used by refreshListViewData's callers, onClick and
     * getLineCollectDetailRes; it redraws nothing by itself.
     */
    public void setSelectFlag(int selectFlag) {
        this.selectFlag = selectFlag;
    }

    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout
            .OnScrollChangedListener() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onScrollProgressChanged(float currentProgress) {

        }

        // Dragging the sheet to the EXIT state closes the screen, like the back image.
        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                finish();
            }
        }

        @Override
        public void onChildScroll(int top) {
        }
    };
    private ViewPagerAdapter.OnClickItemListenerImpl mOnClickItemListener = new ViewPagerAdapter
            .OnClickItemListenerImpl() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onClickItem(View v, int position) {

        }
    };

}
