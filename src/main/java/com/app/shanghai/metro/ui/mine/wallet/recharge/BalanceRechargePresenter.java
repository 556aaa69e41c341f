/*
 * Carries out the recharge screen's requests through DataService and reports the results to the
 * attached view. Each request passes a BaseSubscriber whose onError and onNext check mView for
 * null before calling back. The calls made before a request use mView directly, so a view must
 * already be attached. A server response counts as a success only when errCode equals "9999". The
 * payment runs as a chain through the view: success in getPayInfo leads to alipayPayOrder, and
 * success there leads to submitMetroPayTrade.
 */
package com.app.shanghai.metro.ui.mine.wallet.recharge;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.PayTask;
import com.app.shanghai.library.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.TMetroPayTradeInfoModel;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.PaymentListRes;
import com.app.shanghai.metro.output.commonRes;

import java.util.Map;

import javax.inject.Inject;

public class BalanceRechargePresenter extends BalanceRechargeContact.Presenter {

    private final DataService mDataService;

    @Inject
    public BalanceRechargePresenter(DataService mDataService) {
        this.mDataService = mDataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getPaymentWayList() {
        // No loading indicator is shown here, and onNext passes the response on without checking
        // errCode.
        mDataService.getPaymentWayList(new BaseSubscriber<PaymentListRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            // Errors here are shown to the user. The pay-way list stays empty.
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(PaymentListRes paymentListRes) {
                if (mView != null) {
                    mView.showPaymentWayList(paymentListRes);
                }
            }
        });
    }

    @Override
    void initCashInfoData() {
        // Both callbacks hide the indicator, so every outcome that reaches the subscriber clears
        // it.
        mView.showLoading();
        mDataService.payconfigAmountslistGet("recharge", new BaseSubscriber<AmountsListRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(AmountsListRes amountsListRes) {
                if (mView != null) {
                    mView.hideLoading();
                    // A "9999" response can still carry an empty list, and showCashData handles
                    // that case by disabling the pay button.
                    if (TextUtils.equals("9999", amountsListRes.errCode)) {
                        mView.showCashData(amountsListRes);
                    } else {
                        mView.onError(amountsListRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void getPayInfo(String amountConfigId) {
        mView.showLoading();
        //支付宝、余额充值、地铁支付，最后一项为金额配置ID
        TMetroPayTradeInfoModel modle = new TMetroPayTradeInfoModel("ALPY", "BALA_RECHAR", "METRO_PAY", "", "", "", "", amountConfigId);
        // On success the response goes to getOrderStrSuccess, which passes its orderStr back to
        // alipayPayOrder.
        mDataService.createMetroPayTrade(modle, new BaseSubscriber<MetroTradeCreateRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(MetroTradeCreateRes metroTradeCreateRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", metroTradeCreateRes.errCode)) {
                        mView.getOrderStrSuccess(metroTradeCreateRes);
                    } else {
                        mView.onError(metroTradeCreateRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void alipayPayOrder(PayTask alipay, String orderInfo) {
        mView.showLoading();
        // The PayTask and order string go to DataService, which delivers the payment result as a
        // Map. onNext wraps that Map in PayResult to read resultStatus.
        mDataService.alipayPayOrder(alipay, orderInfo, new BaseSubscriber<Map>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(Map map) {
                if (mView != null) {
                    mView.hideLoading();
                    PayResult payResult = new PayResult(map);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mView.aliPayOrderSuccess(payResult);
                    } else {
                        // Any other status shows the fixed pay_failed text, not the payment
                        // result's own message, and the screen stays open.
                        mView.showMsg(mView.context().getString(R.string.pay_failed));
                    }
                }
            }
        });
    }

    @Override
    void submitMetroPayTrade(PayResult payResult) {
        // Called just before the activity finishes. No loading indicator is shown, a successful
        // response is ignored and any other shows its message.
        mDataService.submitMetroPayTrade(payResult, new BaseSubscriber<commonRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(commonRes result) {
                if (mView != null && !TextUtils.equals("9999", result.errCode)) {
                    mView.onError(result.errMsg);
                }
            }
        });
    }
}
