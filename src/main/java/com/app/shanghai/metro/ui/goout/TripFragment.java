/*
 * Runs the trip home screen: a pull-to-refresh list of nearby stations, with a header for notices,
 * start and end entry, nearby places and recent searches, and a footer for the first trip reminder
 * and shortcuts. Loading is requested from mPresenter, which answers through the set and show
 * methods that fill views and fields. The route's ends live in mStartPoiItem and mEndPoiItem; they
 * are set by tag taps, the swap button, location results and SetTipInfo events, the last routed by
 * mPosType. EventBus subscribers reload saved places and reminders after login or change events.
 */
package com.app.shanghai.metro.ui.goout;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.bean.SearchPointBean;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.output.stationCollect;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.NoticeDialog;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View of TripContract and as the single click listener for every header and footer
 * control; onClick dispatches on the view id.
 */
public class TripFragment extends BaseFragment implements TripContract.View, View.OnClickListener {

    @BindView(R.id.tv_fragment_title)
    TextView mTvTitle;
    @BindView(R.id.rv_trip_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptl_refresh)
    PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.ll_fragment_title)
    LinearLayout mToolBar;
    @BindView(R.id.view_frag_line)
    View mLine;

    @Inject
    TripPresenter mPresenter;

    private LinearLayout mNearbyLayout;
    private LinearLayout mRecommendLayout;
    private ScrollTextView mScrollNoticeView;

    private ImageView mImgTripHead;
    private TextView mTvNearStation;
    private TextView mTvStartPos;
    private TextView mTvEndPos;

    /**
     * Route start; null until a location result, a nearby tag or a search result sets it, and both
     * route searches stop with a toast while it is null.
     */
    private SearchPointBean mStartPoiItem;
    private SearchPointBean mEndPoiItem;
    /**
     * Latest located point, with its position held as a "longitude,latitude" string.
     */
    private SearchPointBean mLocationPos;
    // 1: picking the start point, 2: picking the end point, 0: route search
    private int mPosType;

    /**
     * Scroll distance in pixels over which the toolbar fades in: header image height minus toolbar
     * height, measured once in initView.
     */
    private int mScrollHeight;
    /**
     * Running sum of every vertical scroll delta since the listener was attached; it is never
     * reset, so it tracks the list's offset from the top.
     */
    private int mTotalDy;

    /**
     * Mirrors the fragment's visibility through onHiddenChanged; it starts false, so onResume
     * reloads reminders only after the fragment has been shown through a hidden change.
     */
    private boolean isShow;
    /**
     * Saved company place; null means none is saved. It is cleared on every collection result and
     * on logout.
     */
    private stationCollect mCompanyCollect;
    private stationCollect mHomeCollect;

    private TextView mTvTripRoute;
    private TextView mTvRemindTime;
    /**
     * First entry of the last reminder list; the footer route row opens it only when it is
     * non-null.
     */
    private lineCollect mTripRemind;
    private LinearLayout mRemindLayout;

    /**
     * Backs the adapter and is replaced, not copied, by each nearby-station result; it is null
     * when the adapter is built.
     */
    private ArrayList<Station> mStationList;
    private StationInfoAdapter mStationAdapter;


    @Override
    public int getContentLayout() {
        return R.layout.fmt_trip;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void getBundle(Bundle bundle) {
        // Runs the same injection as initInjector; the bundle's contents are not read.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View parentView) {
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Reloads notices, reminders and location; the location result then starts the
                // nearby lookups, and the spinner is stopped in showNearStationInfo or onError.
                mPresenter.getNoticeInfo();
                mPresenter.getTripRemindList();
                mPresenter.getLocationPosition();
            }

            @Override
            public void loadMore() {

            }
        });

        // The RecyclerView's parent is passed only for layout params; attachToRoot is false
        // because the adapter adds the header itself.
        View headView = mActivity.getLayoutInflater().inflate(R.layout.head_trip, (ViewGroup) mRecyclerView.getParent(), false);
        mImgTripHead = headView.findViewById(R.id.img_trip_head);
        mScrollNoticeView = headView.findViewById(R.id.tv_scroll_notice);
        mTvNearStation = headView.findViewById(R.id.tv_near_station);
        mTvStartPos = headView.findViewById(R.id.tv_start_pos);
        mTvEndPos = headView.findViewById(R.id.tv_end_pos);
        mNearbyLayout = headView.findViewById(R.id.ll_nearby);
        mRecommendLayout = headView.findViewById(R.id.ll_recommend);

        headView.findViewById(R.id.tv_trip_home).setOnClickListener(this);
        headView.findViewById(R.id.tv_trip_company).setOnClickListener(this);
        headView.findViewById(R.id.tv_scroll_notice).setOnClickListener(this);
        headView.findViewById(R.id.tv_start_pos).setOnClickListener(this);
        headView.findViewById(R.id.tv_end_pos).setOnClickListener(this);
        headView.findViewById(R.id.tv_notice_more).setOnClickListener(this);
        headView.findViewById(R.id.btn_trip_remind).setOnClickListener(this);
        headView.findViewById(R.id.img_exchage).setOnClickListener(this);
        headView.findViewById(R.id.btn_search_route).setOnClickListener(this);


        // For example, a 600 px header image and a 150 px toolbar give 450 px of fade distance.
        mScrollHeight = ViewUtils.getViewHeight(mImgTripHead) - ViewUtils.getViewHeight(mToolBar);

        View footView = mActivity.getLayoutInflater().inflate(R.layout.foot_trip, (ViewGroup) mRecyclerView.getParent(), false);
        mRemindLayout = footView.findViewById(R.id.ll_trip_remind);
        mTvRemindTime = footView.findViewById(R.id.tv_remind_time);
        mTvTripRoute = footView.findViewById(R.id.tv_trip_route);
        footView.findViewById(R.id.tv_remind_more).setOnClickListener(this);
        footView.findViewById(R.id.ll_trip_route).setOnClickListener(this);
        footView.findViewById(R.id.ll_travel).setOnClickListener(this);
        footView.findViewById(R.id.ll_services).setOnClickListener(this);
        footView.findViewById(R.id.ll_expert).setOnClickListener(this);
        footView.findViewById(R.id.ll_lost_found).setOnClickListener(this);


        mStationAdapter = new StationInfoAdapter(mStationList);
        mStationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from mStationList, the same list last passed to setNewData.
            NavigateManager.startStationDetailsAct(mActivity, mStationList.get(position));
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Header and footer are added before setAdapter, so they are in place on the first layout.
        mStationAdapter.addHeaderView(headView);
        mStationAdapter.addFooterView(footView);
        mRecyclerView.setAdapter(mStationAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
    }

    @Override
    public void initData() {
        mPresenter.getNoticeInfo();
        mPresenter.getLocationPosition();
        mPresenter.getSearchRecord();

        // Notices, location and search records load for everyone; saved places and reminders are
        // requested only when an auth token exists.
        if (!TextUtils.isEmpty(AppConfig.getAuthToken())) {
            mPresenter.getCollectionList();
            mPresenter.getTripRemindList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            mPresenter.getTripRemindList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scroll_notice:
                NoticeDialog dialog = new NoticeDialog(mActivity, getString(R.string.trip_notice), mScrollNoticeView.getText().toString());
                dialog.show();
                break;
            case R.id.ll_travel:
                NavigateManager.startChoiceStationAct(mActivity, "enter_passages");
                break;
            case R.id.ll_expert:
                NavigateManager.startChoiceStationAct(mActivity, "station");
                break;
            case R.id.ll_lost_found:
                NavigateManager.startChoiceStationAct(mActivity, "toilet");
                break;
            case R.id.ll_services:
            case R.id.tv_notice_more:
                NavigateManager.startRunInfoAct(mActivity);
                break;
            case R.id.tv_start_pos:
                // Set before opening search so that the SetTipInfo event coming back fills the
                // start; "0001" is the page tag that setTipInfo checks.
                mPosType = 1;
                NavigateManager.startSearchStationAct(mActivity, "0001");
                break;
            case R.id.tv_end_pos:
                mPosType = 2;
                NavigateManager.startSearchStationAct(mActivity, "0001");
                break;
            // Three outcomes: not logged in opens a login prompt, logged in without a saved home
            // opens a prompt leading to the collection screen, otherwise a route is planned from
            // the start to home.
            case R.id.tv_trip_home:
                if (AppConfig.isUserLogin()) {
                    if (mHomeCollect == null) {
                        MessageDialog messageDialog = new MessageDialog(mActivity, getString(R.string.trip_remind), String.format(getString(R.string.trip_collect), getString(R.string.collect_commonly)), true, () -> {
                            NavigateManager.startCollectionAct(mActivity);
                        });
                        messageDialog.show();
                    } else {
                        // Zero makes setTipInfo ignore later search results, so neither end is
                        // overwritten.
                        mPosType = 0;
                        searchRoutePlaning(mHomeCollect);
                    }
                } else {
                    MessageDialog messageDialog = new MessageDialog(mActivity, getString(R.string.trip_remind), getString(R.string.login_find_easy), true, () -> {
                        NavigateManager.startUserLoginAct(mActivity);
                    });
                    messageDialog.show();
                }
                break;
            case R.id.tv_trip_company:
                if (AppConfig.isUserLogin()) {
                    if (mCompanyCollect == null) {
                        MessageDialog messageDialog = new MessageDialog(mActivity, getString(R.string.trip_remind), String.format(getString(R.string.trip_collect), getString(R.string.common_company)), true, () -> {
                            NavigateManager.startCollectionAct(mActivity);
                        });
                        messageDialog.show();
                    } else {
                        mPosType = 0;
                        searchRoutePlaning(mCompanyCollect);
                    }
                } else {
                    MessageDialog messageDialog = new MessageDialog(mActivity, getString(R.string.trip_remind), getString(R.string.login_find_easy), true, () -> {
                        NavigateManager.startUserLoginAct(mActivity);
                    });
                    messageDialog.show();
                }
                break;
            case R.id.btn_search_route:
                mPosType = 0;
                searchRoutePlaning();
                break;
            case R.id.img_exchage:
                changeTripStation();
                break;
            case R.id.ll_trip_route:
                if (mTripRemind != null) {
                    NavigateManager.startTripRemindDetailAct(mActivity, mTripRemind);
                }
                break;
            case R.id.tv_remind_more:
            case R.id.btn_trip_remind:
                NavigateManager.startTripRemindAct(mActivity);
                break;
        }
    }

    /**
     * Both ends must be set, and the displayed texts must differ; the check compares the TextView
     * texts, not the coordinates.
     */
    private void searchRoutePlaning() {
        if (mStartPoiItem == null || mEndPoiItem == null) {
            ToastUtils.showToast(getString(R.string.no_route_planing));
        } else if (TextUtils.equals(mTvStartPos.getText().toString(), mTvEndPos.getText().toString())) {
            ToastUtils.showToast(getString(R.string.trip_same_station_tips));
        } else {
            // Names and "longitude,latitude" strings of both ends go into the request that opens
            // the recommended-route screen.
            RoutePlaningReq requestBody = new RoutePlaningReq(mStartPoiItem.pointName, mStartPoiItem.pointPosition,
                    mEndPoiItem.pointName, mEndPoiItem.pointPosition);
            NavigateManager.startRecommendRouteAct(mActivity, requestBody);
        }
    }

    /**
     * Only the start is needed; the destination comes from the saved place's name and location,
     * and no same-place check is made.
     */
    private void searchRoutePlaning(stationCollect collectPoint) {
        if (mStartPoiItem == null) {
            ToastUtils.showToast(getString(R.string.no_route_planing));
            return;
        }
        RoutePlaningReq requestBody = new RoutePlaningReq(mStartPoiItem.pointName, mStartPoiItem.pointPosition,
                collectPoint.collectName, collectPoint.location);
        NavigateManager.startRecommendRouteAct(mActivity, requestBody);
    }

    @Override
    public void setLocationPosition(Tip tip) {
        // Longitude 121.47 and latitude 31.23 give the position "121.47,31.23".
        mLocationPos = new SearchPointBean(tip.getName(), tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude());

        // Both nearby lookups use the new point; their results arrive in showNearStationInfo and
        // showNearSceneryInfo.
        mPresenter.getNearStationInfo(tip.getPoint());
        mPresenter.getNearSceneryInfo(tip.getPoint());

        // The start is replaced only when none is chosen or it is the current-location entry, so a
        // place the user picked survives later location updates; the start TextView is not updated
        // here.
        if (mStartPoiItem == null || mStartPoiItem.pointName.equals(getString(R.string.my_location))) {
            mStartPoiItem = mLocationPos;
        }
    }

    @Override
    public void showNearStationInfo(ArrayList<Station> stationList) {
        // The nearby-station label is hidden for a null or empty result, but the list is still
        // handed to the adapter.
        if (stationList == null || stationList.size() == 0) {
            mTvNearStation.setVisibility(View.GONE);
        } else {
            mTvNearStation.setVisibility(View.VISIBLE);
        }
        mPullToRefresh.finishRefresh();

        mStationList = stationList;
        mStationAdapter.setNewData(mStationList);
    }

    @Override
    public void showNearSceneryInfo(ArrayList<PoiItem> poiItemList) {
        // Cleared first so repeated results replace the tags instead of stacking them; the 5 px
        // margins are in pixels.
        mNearbyLayout.removeAllViews();
        for (PoiItem poiItem : poiItemList) {
            TextView tvPoint = new TextView(mActivity);
            tvPoint.setSingleLine(true);
            tvPoint.setText(poiItem.getTitle());
            tvPoint.setTag(poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude());
            tvPoint.setOnClickListener(v -> {
                mTvStartPos.setText(tvPoint.getText().toString());
                // The start point is rebuilt from the PoiItem in "longitude,latitude" form,
                // matching the tag set above.
                mStartPoiItem = new SearchPointBean(poiItem.getTitle(), poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude());
            });

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(5, 5, 5, 5);
            tvPoint.setLayoutParams(lp);

            mNearbyLayout.addView(tvPoint);
        }
    }

    @Override
    public void showSearchRecord(ArrayList<LabelTag> searchList) {
        // Same pattern as the nearby tags but fills the end point; each LabelTag's content is used
        // directly as the point's position.
        mRecommendLayout.removeAllViews();
        for (LabelTag labelTag : searchList) {
            TextView tvPoint = new TextView(mActivity);
            tvPoint.setSingleLine(true);
            tvPoint.setText(labelTag.getTitle());
            tvPoint.setTag(labelTag.getContent());
            tvPoint.setOnClickListener(v -> {
                mTvEndPos.setText(tvPoint.getText().toString());
                mEndPoiItem = new SearchPointBean(labelTag.getTitle(), labelTag.getContent());
            });

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(5, 5, 5, 5);
            tvPoint.setLayoutParams(lp);

            mRecommendLayout.addView(tvPoint);
        }
    }

    @Override
    public void showNoticeInfo(ArrayList<Notice> noticeList) {
        if (noticeList == null || noticeList.size() == 0) {
            mScrollNoticeView.setVisibility(View.GONE);
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (Notice notice : noticeList) {
                // Notices "A" and "B" give "A    \nB    \n", one per line for the scrolling view.
                stringBuffer.append(notice.remark).append("    \n");
            }
            mScrollNoticeView.setVisibility(View.VISIBLE);
            mScrollNoticeView.setText(stringBuffer.toString());
        }
    }

    @Override
    public void showCollectStation(ArrayList<stationCollect> list) {
        // A collection result implies a logged-in user; both saved places are cleared before
        // scanning so a removed entry does not linger, and if several share a flag the last one
        // wins.
        AppConfig.setUserLogin(true);
        mHomeCollect = null;
        mCompanyCollect = null;
        if (list != null) {
            for (stationCollect station : list) {
                // "01" marks the home address, "02" the company address
                if (TextUtils.equals("01", station.collectFlag)) {
                    mHomeCollect = station;
                } else if (TextUtils.equals("02", station.collectFlag)) {
                    mCompanyCollect = station;
                }
            }
        }
    }

    @Override
    public void showTripRemindList(ArrayList<lineCollect> tripList) {
        // Only the first reminder is shown; an empty or null list hides the whole footer reminder
        // row.
        AppConfig.setUserLogin(true);
        if (tripList != null && tripList.size() > 0) {
            mRemindLayout.setVisibility(View.VISIBLE);
            mTripRemind = tripList.get(0);
            mTvRemindTime.setText(mTripRemind.departureTime);
            mTvTripRoute.setText(mTripRemind.collectName);
        } else {
            mRemindLayout.setVisibility(View.GONE);
        }
    }

    private void changeTripStation() {
        String inText = mTvStartPos.getText().toString();
        String outText = mTvEndPos.getText().toString();
        // Texts and points are swapped together so each label stays matched to its point; nothing
        // happens when the texts are equal, including both empty, and a null point moves to the
        // other side.
        if (!TextUtils.equals(inText, outText)) {
            SearchPointBean inTag = mStartPoiItem;
            SearchPointBean outTag = mEndPoiItem;

            mTvStartPos.setText(outText);
            mTvEndPos.setText(inText);

            mStartPoiItem = outTag;
            mEndPoiItem = inTag;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTipInfo(EventManager.SetTipInfo setFlag) {
        // Only results from the page tagged "0001" apply; mFlag renames the point to the
        // current-location string, which lets setLocationPosition replace it later, and the
        // event's bean is changed in place.
        if (TextUtils.equals("0001", setFlag.mPage)) {
            if (setFlag.mFlag) {
                setFlag.mTip.pointName = getString(R.string.my_location);
            }
            // mPosType 0 drops the result, since the last action was a route search rather than a
            // pick.
            if (mPosType == 1) {
                mStartPoiItem = setFlag.mTip;
                mTvStartPos.setText(mStartPoiItem.pointName);
            } else if (mPosType == 2) {
                mEndPoiItem = setFlag.mTip;
                mTvEndPos.setText(mEndPoiItem.pointName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess setFlag) {
        // On login, places and reminders are reloaded; on logout, the cached places and reminder
        // are cleared so the home and company buttons fall back to their prompts.
        if (setFlag.mIsLogin) {
            mPresenter.getCollectionList();
            mPresenter.getTripRemindList();
        } else {
            mTripRemind = null;
            mHomeCollect = null;
            mCompanyCollect = null;
            mRemindLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChange(EventManager.AddressChange setFlag) {
        mPresenter.getCollectionList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTripRemind(EventManager.SetTripRemind setFlag) {
        mPresenter.getTripRemindList();
    }

    @Override
    public void onError(String message) {
        // Only stops the refresh spinner; views keep their previous content.
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume reads this to decide whether to reload reminders.
        isShow = !hidden;
    }


    // Fades the toolbar and title in while the list scrolls past the header image
    class RecyclerViewListener extends RecyclerView.OnScrollListener {

        /**
         * With mScrollHeight 450 and mTotalDy 225, scale is 127: background alpha 127, title grey
         * (128, 128, 128) at alpha 0.5. At or past 450 the toolbar is opaque, the divider shows
         * and the title takes its fixed color.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            mTotalDy += dy;
            if (mTotalDy < mScrollHeight) {
                mLine.setVisibility(View.GONE);
                int scale = (int) (mTotalDy * 255.0F / mScrollHeight);
                mToolBar.getBackground().setAlpha(scale);
                mTvTitle.setTextColor(Color.argb(255, 255 - scale, 255 - scale, 255 - scale));
                mTvTitle.setAlpha(mTotalDy / (float) mScrollHeight);
            } else {
                mLine.setVisibility(View.VISIBLE);
                mToolBar.getBackground().setAlpha(255);
                mTvTitle.setAlpha(1f);
                mTvTitle.setTextColor(getResources().getColor(R.color.font_gray_3));
            }
        }
    }
}
