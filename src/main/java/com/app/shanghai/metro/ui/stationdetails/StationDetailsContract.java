/*
 * Defines the contract between the station details screen and its presenter. View lists the
 * callbacks through which results reach the screen. Presenter lists the requests the screen can
 * start, each answered later through one or more View callbacks. Presenter extends BasePresenter
 * typed on View, so the presenter talks to the screen only through these methods.
 */
package com.app.shanghai.metro.ui.stationdetails;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.AuthTask;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.BaseInfo;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.StationDetailRes;

import java.util.ArrayList;

public interface StationDetailsContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;
        /**
         * A station lookup ends in showStationDetails, and then showStationLinesInfo receives the
         * line list together with the base info list.
         */
        void showStationDetails(StationDetailRes stationDetailRes);
        void showStationLinesInfo(ArrayList<Line> list, ArrayList<BaseInfo> baseInfoList);
        void getDiscountInfoFailed();
        void showDiscountInfoList(DiscountRes discountList);
        void getDiscountItemSuccess();
        void getDiscountItemFailed(String errCode, String errMsg);
        void collectStationSuccess();
        void deleteStationSuccess();

        /**
         * These three callbacks mark the steps of the Alipay sign-in chain: obtaining a sign, the
         * quick login itself, and exchanging the returned auth code.
         */
        void getAliPayQuickSignSuccess();
        void aliPayQuickLoginSuccess();
        void userParseAuthCodeSuccess();

        /**
         * Receive coordinates: the user's position wrapped as a PoiItem, and the station point
         * found by a POI search.
         */
        void setLocationLatLonPoint(PoiItem poiItem);
        void setStationLatLonPoint(LatLonPoint latLon);
    }

    abstract class Presenter extends BasePresenter<StationDetailsContract.View>{
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * The methods are package-private, so only classes in this package can implement or call
         * them.
         */
        abstract void getStationLinesInfo(String stName);
        abstract void getDiscountInfo(String stName, String longitude, String latitude, String size);
        abstract void getDiscountApplyItem(Discount item);
        abstract void getLocationLatLonPoint();
        abstract void getStationLatLonPoint(String lines, String stName);
        abstract void collectStation(String stName, String location, String lines);
        abstract void deleteCollection(String type, String ids);

        /**
         * Order matters. aliPayQuickLogin uses the sign stored by getAliPayQuickLoginSign, and
         * userParseAuthCode uses the auth code stored by a successful aliPayQuickLogin.
         */
        abstract void getAliPayQuickLoginSign();
        abstract void aliPayQuickLogin(AuthTask task);
        abstract void userParseAuthCode(String deviceId);
    }
}
