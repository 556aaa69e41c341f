/*
 * Loads a station's base info for the facility screen. initData shows loading and passes the
 * station's number and both names to the data service along with a subscriber. On success or
 * error, the subscriber hides loading and forwards either the response or the message to the view.
 * Each callback checks mView because the answer arrives later and the reference may be null by
 * then.
 */
package com.app.shanghai.metro.ui.stationfacility;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;

import javax.inject.Inject;

@PerActivity
public class StationFacilityPresenter extends StationFacilityContact.presenter {
    DataService mDataService;

    @Inject
    StationFacilityPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void initData(Station station) {
        // Called without a null check, so attachView must have run before initData.
        mView.showLoading();
        mDataService.stationGetstationbaseGet(station.stNo, station.stName, station.stNameEn, new BaseSubscriber<StationBaseRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(StationBaseRes stationBaseRes) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showStationFacilityInfo(stationBaseRes);
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        });
    }
}
