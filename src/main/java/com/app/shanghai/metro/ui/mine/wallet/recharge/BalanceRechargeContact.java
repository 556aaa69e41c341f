/*
 * Sets the contract between the recharge screen and its presenter. View lists the callbacks the
 * presenter makes with server and payment results, and Presenter lists the requests the view
 * makes. The Presenter methods are package-private, so only classes in this package can call them.
 */
package com.app.shanghai.metro.ui.mine.wallet.recharge;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.PayTask;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.PaymentListRes;

public interface BalanceRechargeContact {

    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {

        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showPaymentWayList(PaymentListRes paymentListRes);

        void showCashData(AmountsListRes cashListRes);

        void getOrderStrSuccess(MetroTradeCreateRes metroTradeCreateRes);

        /**
         * Called only when Alipay's resultStatus is "9000". Any other status is reported through
         * showMsg instead.
         */
        void aliPayOrderSuccess(PayResult payResult);

        void balancePledgeSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getPaymentWayList();

        abstract void initCashInfoData();

        abstract void getPayInfo(String amountConfigId);

        abstract void alipayPayOrder(PayTask alipay, String orderInfo);

        abstract void submitMetroPayTrade(PayResult payResult);

    }

}
