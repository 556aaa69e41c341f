/*
 * Requests bus timetable details from DataService and tells the attached view when a response
 * arrives. The subscriber is built from mView.context(), so attachView must run before
 * getBusTimeInfo, as BusTimeActivity.setPresenter does.
 */
package com.app.shanghai.metro.ui.bustime;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.planingDetailRes;

import javax.inject.Inject;

/**
 * description : <公交时刻> 逻辑 presenter
 */

@PerActivity
public class BusTimePresenter extends BusTimeContract.Presenter {
    private DataService mDataService;

    @Inject
    public BusTimePresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getBusTimeInfo(String time) {
        mDataService.getBusTimeDetails(new BaseSubscriber<planingDetailRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(planingDetailRes busTime) {

                mView.showBusTimeList();
            }

            @Override
            protected void onError(String code, String errorInfo) {

            }
        });
    }

}
