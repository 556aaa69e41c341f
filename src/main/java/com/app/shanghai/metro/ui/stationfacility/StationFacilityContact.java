/*
 * Defines the contract between the station facility screen and its presenter. The abstract
 * presenter, tied to the View type through BasePresenter, takes a Station to load. The View
 * receives the resulting StationBaseRes. initData is package-private, so only classes in this
 * package can implement or call it.
 */
package com.app.shanghai.metro.ui.stationfacility;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;

public interface StationFacilityContact {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    abstract class presenter extends BasePresenter<StationFacilityContact.View> {
        public presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void initData(Station station);
    }

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showStationFacilityInfo(StationBaseRes stationBaseRes);
    }
}
