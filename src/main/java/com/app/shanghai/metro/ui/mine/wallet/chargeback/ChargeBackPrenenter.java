/*
 * Runs the charge-back screen's requests through the injected DataService and reports results to
 * the attached view. Each request builds a BaseSubscriber from the view's context, and each
 * callback acts only while mView is non-null. errCode "9999" counts as success. The list, unsign
 * and sign-status requests show loading first and hide it in their callbacks, while the wallet
 * request shows none. Unsign and sign-status successes lead the view to call getTravelTypeList
 * again.
 */
package com.app.shanghai.metro.ui.mine.wallet.chargeback;

import android.text.TextUtils;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.output.commonRes;

import javax.inject.Inject;

public class ChargeBackPrenenter extends ChargeBackContact.Presenter {
    private DataService mDataService;

    @Inject
    ChargeBackPrenenter (DataService dataService) {
        this.mDataService = dataService;
    }
    @Override
    void checkAlipayOrUnion() {
        GetUserInfoRes getUserInfoRes = AppConfig.getUserInfoRes();
        if (getUserInfoRes != null ) {
            if (TextUtils.equals("metropay", getUserInfoRes.metropayType))  {
                mView.showAlipay();
            } else  {
                mView.showUnion();
            }
        }

    }

    @Override
     void getTravelTypeList(String result) {
        mView.showLoading();
        mDataService.getPayconfigGettraveltypelistbyuser(result, new BaseSubscriber<TravelTypeRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(TravelTypeRes travelTypeRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", travelTypeRes.errCode)) {
                        mView.showTravelTypeList(travelTypeRes);
                    } else {
                        mView.showMsg(travelTypeRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void unsignCerdit() {
        mView.showLoading();
        mDataService.metropayAlipaycreditunsignPost(new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(commonRes commonRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", commonRes.errCode)) {
                        mView.showUnsignCerditSuccess();
                    }
                }
            }
        });
    }

    @Override
    void getCerditSignStatus() {
        mView.showLoading();
        mDataService.getMetroPayQueryAlipayCreditsignResult(new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(commonRes commonRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", commonRes.errCode)) {
                        mView.showCerditSignSuccess();

                    }
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    void initMyWalletData() {
        mDataService.metropayGetaccountinfoPost(new BaseSubscriber<MetroPayAccountInfoRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(MetroPayAccountInfoRes metroPayAccountInfo) {
                if (mView != null) {
                    if (TextUtils.equals("9999",metroPayAccountInfo.errCode)) {
                        mView.showMyWalletData(metroPayAccountInfo.metroPayAccountInfo);
                    } else {
                        ResultService.handleErrorResult(mView.context(), metroPayAccountInfo.errCode);
                    }
                }
            }
        });
    }
}
