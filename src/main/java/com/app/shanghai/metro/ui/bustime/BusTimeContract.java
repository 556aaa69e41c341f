/*
 * Pairs the bus-time screen's view and presenter. The activity implements View, whose
 * showBusTimeList is the callback for arrived data. BusTimePresenter extends Presenter, a
 * BasePresenter over that View, and must implement getBusTimeInfo taking a timetable code.
 */
package com.app.shanghai.metro.ui.bustime;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;

/**
 * description : <公交时刻> contract
 */

public interface BusTimeContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showBusTimeList();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getBusTimeInfo(String time);
    }
}
