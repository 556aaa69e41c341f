/*
 * Defines the contract between the deposit payment screen and its presenter. The presenter loads
 * deposit amounts and travel types, creates a payment order, runs the Alipay payment and then
 * submits the paid trade, reporting each result through a View callback. The intended order is
 * getPayInfo, then getOrderStrSuccess, alipayPayOrder, getPaySuccess, submitMetroPayTrade and
 * finally rechargePledgeSuccess.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.TravelTypeRes;

public interface CashPledgePayContact {

    interface View extends BaseView {

        /**
         * Receives the deposit amount options once the server reports success.
         */
        void showCashData(AmountsListRes cashListData);

        /**
         * 充值资金成功
         */
        void rechargePledgeSuccess();

        void getPaySuccess(PayResult payResult);

        /**
         * The order string received here is the input that alipayPayOrder expects.
         */
        void getOrderStrSuccess(String orderStr);

        void showTravelTypeList(TravelTypeRes travelTypeRes);
    }

    /**
     * The abstract methods are package-private, so only classes in this package can call or
     * implement them.
     */
    abstract class Presenter extends BasePresenter<CashPledgePayContact.View> {

        abstract void initCashInfoData();

        /**
         * 获取出行卡类型树
         */
        abstract void getTravelTypeList(String languageType);

        /**
         * 获取支付订单信息
         */
        abstract void getPayInfo(String configPropId);

        /**
         * 支付宝支付
         */
        abstract void alipayPayOrder(PayTask alipay, String orderStr);

        /**
         * 充值扣款，支付成功后
         */
        abstract void submitMetroPayTrade(PayResult payResult);
    }
}
