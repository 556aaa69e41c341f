/*
 * Drives the search screen. It loads the user's saved stations through DataService and asks the
 * location service for the current position. It requests AMap input tips for typed text and keeps
 * the search history as one delimited string in shared preferences. Every result flows back to the
 * attached view through the contract's View methods.
 */
package com.app.shanghai.metro.ui.search;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import java.util.ArrayList;

import javax.inject.Inject;

@PerActivity
public class SearchPresenter extends SearchContract.Presenter {

    private DataService mDataService;
    private SharedPrefUtils mSharedPrefUtils;
    /**
     * Preference key for the history string, which is stored as entries like "name-lon,lat", each
     * ending in ";".
     */
    private final String mSpKsy = "history_search";
    /**
     * Holds the full history string. It is set in getSearchRecord and emptied in clearSearchRecord,
     * so one of them must run before saveSearchRecord.
     */
    private StringBuffer mSearchRecord;

    @Inject
    SearchPresenter(DataService dataService) {
        this.mDataService = dataService;
        this.mSharedPrefUtils = SharedPrefUtils.getSpInstance();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getCollectionList() {
        // Only an errCode of "9999" puts stations on screen; any other code in onNext is dropped
        // without a message. onError passes the message to the view, and both callbacks check
        // mView for null first.
        mDataService.getCollectionList(new BaseSubscriber<getCollectionListRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null)
                    mView.onError(msg);
            }

            @Override
            public void onNext(getCollectionListRes getCollectionListRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", getCollectionListRes.errCode)) {
                        mView.showCollectStation(getCollectionListRes.stationCollectList);
                    }
                }
            }
        });
    }


    @Override
    void getLocationInfo() {
        // The callback turns the location into a Tip carrying its coordinates, POI name and
        // address, and hands it to setLocationPosition.
        new LocationService().getLocationInfo(mView.context(), location -> {
            if (mView == null) {
                return;
            }
            LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            Tip tip = new Tip();
            tip.setPostion(latLonPoint);
            tip.setName(location.getPoiName());
            tip.setAddress(location.getAddress());
            mView.setLocationPosition(tip);
        });
    }

    @Override
    void getSearchRecord() {
        // The buffer is rebuilt from the stored string, so later saves extend the saved history
        // rather than replacing it.
        mSearchRecord = new StringBuffer();
        ArrayList<LabelTag> recordList = new ArrayList<>();
        mSharedPrefUtils = SharedPrefUtils.getSpInstance();
        String searchHistory = mSharedPrefUtils.getProp(mView.context(), mSpKsy);
        // When nothing is stored, showSearchRecord is not called at all, unlike clearSearchRecord,
        // which shows an empty list.
        if (!TextUtils.isEmpty(searchHistory)) {
            mSearchRecord.append(searchHistory);
            // For "A-121.4,31.2;B-121.5,31.3;" the split gives two entries tagged "0" and "1", and
            // each is split on "-" into the name and the "lon,lat" text. An empty entry is skipped
            // but still uses up its index.
            String[] split = searchHistory.split(";");
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    String[] item = split[i].split("-");
                    recordList.add(new LabelTag(String.valueOf(i), item[0], item[1]));
                }
            }
            mView.showSearchRecord(recordList);
        }
    }


    @Override
    void searchInputTips(String s) {

        // Searches for the typed text with the two named cities as the city scope;
        // setCityLimit(false) lets tips from outside them come back too.
        InputtipsQuery inputQuery = new InputtipsQuery(s, "上海市|昆山市");
        inputQuery.setCityLimit(false);
        LatLonPoint position[] = new LatLonPoint[1];
        new LocationService().getLocationInfo(mView.context(), location -> position[0] = new LatLonPoint(location.getLatitude(), location.getLongitude()));
        inputQuery.setLocation(position[0]);
        Inputtips inputTips = new Inputtips(mView.context(), inputQuery);
        // Only a success code reaches the view: a null or empty list calls showResultEmpty, while
        // a failure code calls nothing. The listener is set before requestInputtipsAsyn starts the
        // request.
        inputTips.setInputtipsListener((list, rCode) -> {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (list == null || list.size() == 0) {
                    mView.showResultEmpty();
                } else {
                    mView.showSearchTips(list);
                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    @Override
    void saveSearchRecord(Tip s) {
        String saveStr = s.getName() + "-" + s.getPoint().getLongitude() + "," + s.getPoint().getLatitude();
        // Each save appends one entry and then writes the whole buffer back, so after a save the
        // stored string matches mSearchRecord. Saving the same tip twice stores it twice.
        mSearchRecord.append(saveStr).append(";");
        mSharedPrefUtils.putProp(mView.context(), mSpKsy, mSearchRecord.toString());
    }

    @Override
    void clearSearchRecord() {
        // Writes an empty string and resets the buffer, so the next save starts a fresh history.
        mSharedPrefUtils.putProp(mView.context(), mSpKsy, "");
        mSearchRecord = new StringBuffer();
        mView.showSearchRecord(new ArrayList<>());
    }

}
