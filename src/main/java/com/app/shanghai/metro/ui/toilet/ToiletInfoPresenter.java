/*
 * Loads base information for a station. It shows loading, requests the data by station name
 * through `DataService`, then hides loading and forwards either the result or the error message to
 * the view. Each callback checks `mView` first, so a response that arrives after the view is gone
 * changes nothing.
 */
package com.app.shanghai.metro.ui.toilet;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;

import javax.inject.Inject;

@PerActivity
public class ToiletInfoPresenter extends ToiletInfoContact.presenter {

    DataService mDataService;

    @Inject
    ToiletInfoPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void initData(Station station) {
        // Every callback path below calls `hideLoading`, so this indicator is always balanced once
        // a response or error comes back.
        mView.showLoading();
        // Only the station name is sent; the other two arguments are empty strings. `station` must
        // be non-null, and the activity checks this before calling.
        mDataService.stationGetstationbaseGet("", station.stName, "", new BaseSubscriber<StationBaseRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(StationBaseRes stationBaseRes) {
                // `mView` can be null here if the view detached while the request was in flight.
                if (mView != null) {
                    mView.hideLoading();
                    mView.showToiletInfoInfo(stationBaseRes);
                }
            }

            @Override
            protected void onError(String code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(message);
                }
            }
        });
    }
}
