/*
 * Pairs the history-trip screen's view callbacks with its presenter operations. Each presenter
 * method reports back through a matching success callback: loading goes to showHistoryTripList, a
 * single delete to deleteTripSuccess, and clearing to clearTripSuccess. Failures go to the view's
 * onError.
 */
package com.app.shanghai.metro.ui.goout.history;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.lineCollect;

import java.util.ArrayList;

/**
 * <p>类描述：历史行程Contract</p>
 **/

public interface HistoryTripContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showHistoryTripList(ArrayList<lineCollect> tripList);

        void deleteTripSuccess(String msg);

        void clearTripSuccess(String msg);
    }

    /**
     * Its operations are package-private, so only classes in this package, such as
     * HistoryTripActivity, can call them.
     */
    abstract class Presenter extends BasePresenter<View> {

        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getHistoryTripList();

        abstract void deleteHistoryTrip(String lineCollectId);

        abstract void clearHistoryTrip();
    }
}
