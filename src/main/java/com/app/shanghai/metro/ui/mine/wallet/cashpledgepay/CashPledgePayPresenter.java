/*
 * Drives the deposit payment flow by calling DataService and handling each answer in an anonymous
 * BaseSubscriber. Every method shows the loading indicator first, and every callback hides it
 * again, but only after checking that mView is still attached. Server responses count as
 * successful only when errCode equals "9999"; the Alipay result counts as paid only when
 * resultStatus equals "9000". Each success callback on the view hands the data needed for the next
 * step, from order creation to payment to trade submission.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.TMetroPayTradeInfoModel;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.output.commonRes;

import java.util.Map;

import javax.inject.Inject;

public class CashPledgePayPresenter extends CashPledgePayContact.Presenter{
    /**
     * Injected once through the constructor and shared by all five request methods.
     */
    private final DataService mDataService;

    @Inject
    public CashPledgePayPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    void initCashInfoData() {
        // mView is used here without a null check, so each request method may only be called while
        // the view is attached. The callbacks check for null because the view can detach before
        // the response arrives.
        mView.showLoading();
        mDataService.payconfigAmountslistGet("deposit", new BaseSubscriber<AmountsListRes>(mView.context()) {

            @Override
            protected void onError(String errCode, String errMsg) {
                if(mView != null){
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
            }

            @Override
            public void onNext(AmountsListRes res) {
                if (mView != null) {
                    mView.hideLoading();
                    // TextUtils.equals returns false for a null errCode, so a missing code is
                    // reported through onError just like any other non-success code.
                    if (TextUtils.equals("9999", res.errCode)) {
                        mView.showCashData(res);
                    } else {
                        mView.onError(res.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void getTravelTypeList(String languageType) {
        mView.showLoading();
        mDataService.getTravelTypeList("firstride://metro.shanghai.app.com.firstride", new BaseSubscriber<TravelTypeRes>(mView.context()) {
            @Override
            protected void onError(String errCode, String errMsg) {
                if (mView !=null){
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
            }

            @Override
            public void onNext(TravelTypeRes travelTypeRes) {
                if (mView !=null){
                    mView.hideLoading();
                    if (TextUtils.equals("9999", travelTypeRes.errCode)) {
                        mView.showTravelTypeList(travelTypeRes);
                    } else {
                        // Unlike the other methods, a non-success code here is shown with showMsg
                        // rather than onError.
                        mView.showMsg(travelTypeRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void getPayInfo(String configPropId) {
        mView.showLoading();
        // The request carries fixed codes, four empty strings and the configPropId of the chosen
        // amount in the final position.
        TMetroPayTradeInfoModel uin = new TMetroPayTradeInfoModel("ALPY", "PLED_RECHAR",
                "METRO_PAY", "", "", "", "", configPropId);
        mDataService.createMetroPayTrade(uin, new BaseSubscriber<MetroTradeCreateRes>(mView.context()) {

            @Override
            protected void onError(String errCode, String errMsg) {
                if(mView != null){
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
            }

            @Override
            public void onNext(MetroTradeCreateRes res) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", res.errCode)) {
                        // The order string goes back to the view, which passes it on to
                        // alipayPayOrder.
                        mView.getOrderStrSuccess(res.orderStr);
                    } else {
                        mView.onError(res.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void alipayPayOrder(PayTask alipay, String orderStr) {
        mView.showLoading();
        mDataService.alipayPayOrder(alipay,orderStr, new BaseSubscriber<Map>(mView.context()) {

            @Override
            protected void onError(String errCode, String errMsg) {
                if(mView != null){
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
            }

            @Override
            public void onNext(Map result) {
                if (mView != null) {
                    mView.hideLoading();
                    // The raw Map from the payment call is wrapped in PayResult to read its
                    // status. Any status other than "9000" shows the generic pay_failed string and
                    // leaves out any detail carried in the result.
                    PayResult mPayResult = new PayResult(result);
                    String resultStatus = mPayResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The whole PayResult is passed on because submitMetroPayTrade needs it to
                        // report the payment to the server.
                        mView.getPaySuccess(mPayResult);
                    } else {
                        mView.showMsg(mView.context().getString(R.string.pay_failed));
                    }
                }
            }
        });
    }

    @Override
    void submitMetroPayTrade(PayResult payResult) {
        mView.showLoading();
        // Only a "9999" reply from this submission reaches rechargePledgeSuccess, so a successful
        // Alipay payment alone does not complete the recharge on screen.
        mDataService.submitMetroPayTrade(payResult, new BaseSubscriber<commonRes>(mView.context()) {

            @Override
            protected void onError(String errCode, String errMsg) {
                if(mView != null){
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
            }

            @Override
            public void onNext(commonRes mCommonRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", mCommonRes.errCode)) {
                        mView.rechargePledgeSuccess();
                    } else {
                        mView.onError(mCommonRes.errMsg);
                    }
                }
            }
        });

    }
}
