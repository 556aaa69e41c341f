/*
 * Pairs a view interface of result callbacks with an abstract presenter typed to that view through
 * BasePresenter. The presenter's abstract methods start discount queries, location lookups and
 * Alipay auth steps, and the view's methods receive each outcome.
 */
package com.app.shanghai.metro.ui.shopping;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.AuthTask;
import com.amap.api.services.help.Tip;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;

public interface ShoppingContract{

    // Class-verification hook; always resolves to String.class
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    /**
     * Callbacks the presenter calls on the screen; each success callback except the two that pass
     * data takes no arguments.
     */
    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showDiscountInfoList(DiscountRes discountInfos);

        void setLocationPosition(Tip tip);

        void getAliPayQuickSignSuccess();

        void userParseAuthCodeSuccess();

        void aliPayQuickLoginSuccess();

        void getDiscountItemSuccess();

        /**
         * The only failure callback; it receives an error code and error text as strings.
         */
        void getDiscountItemFailed(String errorCode, String errorInfo);

    }

    /**
     * Its constructor takes no arguments, so a subclass's constructor can run without passing
     * anything up.
     */
    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * These abstract methods are package-private, so only a subclass in this package can
         * implement them.
         */
        abstract void getDiscountInfo(String q, double lat, double lon, String catalog);

        abstract void getLocationPosition();

        abstract void getStationLatLonPoint(String adress);

        abstract void aliPayQuickLogin(AuthTask task);

        abstract void getAliPayQuickLoginSign();

        abstract void userParseAuthCode(String authCode);

        abstract void getDiscountApplyItem(Discount discountItem);

    }
}
