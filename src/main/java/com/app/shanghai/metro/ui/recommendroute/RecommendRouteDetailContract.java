/*
 * Defines what the route detail screen and its presenter offer each other. The view gets callbacks
 * for collecting, run info and list refresh, and the presenter offers line collection and a
 * run-info request.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.util.Log;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.Busline;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.output.planingDetailRes;

public interface RecommendRouteDetailContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    public interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void collectSuccess(String message);

        void getlineruninfoSuccess();

        void refreshListViewData(int index, planingDetailRes detailRes);
    }

    /**
     * The abstract methods are package-private, so only classes in this package can call them.
     */
    public abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            super();
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void collectLine(String value1, String value2, lineCollectDetailRes collectDetail, String value3, String value4, String value5, String value6);

        /**
         * RecommendRouteDetailAdapter calls this with a row's three time views, so the presenter
         * can write the first, last and nearest train text for the given busline into them.
         */
        abstract void getlineruninfoGet(String departureTime, TextView tvStartTime, TextView tvEndTime, TextView tvNearTime, Busline busline);
    }
}
