/*
 * Presenter of the trip screen, where each method starts one request and passes the result to
 * mView. Location comes from LocationService and nearby scenery from an AMap POI search. Stations,
 * notices, collections and reminders come from DataService through BaseSubscriber. Search history
 * comes from shared preferences. The DataService callbacks pass on only responses whose errCode is
 * "9999", and they check mView for null before touching it. Each method reads mView.context() when
 * it starts, so the view must be attached at call time.
 */
package com.app.shanghai.metro.ui.goout;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.enums.QueryType;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.NearbyStationRes;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.output.getRemindListRes;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import java.util.ArrayList;

import javax.inject.Inject;

@PerActivity
public class TripPresenter extends TripContract.Presenter {

    /**
     * Preference key of the search history string that getSearchRecord parses.
     */
    private final String mSpKsy = "history_search";

    private DataService mDataService;

    @Inject
    TripPresenter(DataService dataService){
        mDataService = dataService;
    }

    @Override
    protected void getLocationPosition() {
        new LocationService().getLocationInfo(mView.context(),(AMapLocation aMapLocation) -> {
            if (mView == null)
                return;
            // The location fix is wrapped in a Tip named with the default_position text.
            LatLonPoint mLatLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            Tip mTip = new Tip();
            mTip.setPostion(mLatLonPoint);
            mTip.setName(mView.context().getString(R.string.default_position));
            mView.setLocationPosition(mTip);
        });
    }

    @Override
    void getNearSceneryInfo(LatLonPoint point) {
        final PoiSearch.Query mQuery = new PoiSearch.Query("", "110000|150000","");
        // Asks for at most three POIs from the first page, within a 1000-meter radius of point.
        mQuery.setPageSize(3);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(0);// 设置查第一页
        PoiSearch mPoiSearch = new PoiSearch(mView.context(), mQuery);
        mPoiSearch.setBound(new PoiSearch.SearchBound(point,1000));
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only result code 1000 with a non-null result and query is used; any other
                // outcome ends without a call to the view.
                if (rCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // Results that belong to a different query object are ignored.
                        if (poiResult.getQuery().equals(mQuery)) {// 是否是同一条
                            mView.showNearSceneryInfo(poiResult.getPois());
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        mPoiSearch.searchPOIAsyn();
    }

    @Override
    void getSearchRecord() {
        ArrayList<LabelTag> recordList = new ArrayList<>();
        // Entries are split on ';' and each entry on '-'. For "A-1,2;;B", the empty piece and "B"
        // (which has no '-') are skipped, giving one tag ("0", "A", "1,2"). Ids are the entry
        // index, so skipped entries leave gaps in the ids.
        String searchHistory = SharedPrefUtils.getSpInstance().getProp(mView.context(), mSpKsy);
        if(!TextUtils.isEmpty(searchHistory)){
            String[] arrayString = searchHistory.split(";");
            for (int i = 0; i < arrayString.length; i++) {
                if(TextUtils.isEmpty(arrayString[i])){
                    continue;
                }
                String[]title = arrayString[i].split("-");
                // Only the first two parts are used, so text after a second '-' is dropped.
                if(title == null || title.length <= 1)
                    continue;
                LabelTag labelTag = new LabelTag(String.valueOf(i),title[0],title[1]);
                recordList.add(labelTag);
            }
        }
        // When nothing usable is stored, two preset place tags are shown instead, so the view
        // always gets a non-empty list.
        if(recordList.size() == 0){
            recordList.add(new LabelTag("0","迪士尼","121.668162,31.141355"));
            recordList.add(new LabelTag("1","陆家嘴","121.502262,31.238195"));
        }
        mView.showSearchRecord(recordList);
    }

    @Override
    void getNearStationInfo(LatLonPoint point) {
        // The point is sent as "longitude,latitude", longitude first, together with
        // QueryType.detail.
        mDataService.getNearStationInfo(String.valueOf(point.getLongitude())+","+String.valueOf(point.getLatitude()), QueryType.detail, new BaseSubscriber<NearbyStationRes>(mView.context()) {
            @Override
            public void onNext(NearbyStationRes nearbyStationRes) {
                // A response with any other errCode is dropped here; neither the view nor onError
                // is called.
                if(mView != null && TextUtils.equals("9999",nearbyStationRes.errCode)){
                    mView.showNearStationInfo(nearbyStationRes.stList);
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if(mView != null)
                    mView.onError(msg);
            }
        });
    }

    @Override
    void getNoticeInfo() {
        mDataService.getNoticeInfo("","","", new BaseSubscriber<GetNoticesRes>(mView.context()) {
            @Override
            public void onNext(GetNoticesRes getNoticesRes) {
                // Same rule as for stations: only errCode "9999" reaches the view.
                if(mView != null && TextUtils.equals("9999",getNoticesRes.errCode)){
                    mView.showNoticeInfo(getNoticesRes.noticeList);
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if(mView != null)
                    mView.onError(msg);
            }
        });
    }

    @Override
    void getCollectionList() {
        mDataService.getCollectionList(new BaseSubscriber<getCollectionListRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null)
                    mView.onError(msg);
            }

            @Override
            public void onNext(getCollectionListRes getCollectionListRes) {
                if(mView != null && TextUtils.equals("9999",getCollectionListRes.errCode)){
                    mView.showCollectStation(getCollectionListRes.stationCollectList);
                }
            }
        });
    }

    @Override
    void getTripRemindList() {
        mDataService.getRemindTripList("01",new BaseSubscriber<getRemindListRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null)
                    mView.onError(msg);
            }

            @Override
            public void onNext(getRemindListRes getRemindListRes) {
                if(mView != null && TextUtils.equals("9999",getRemindListRes.errCode)){
                    mView.showTripRemindList(getRemindListRes.remindList);
                }
            }
        });
    }
}
