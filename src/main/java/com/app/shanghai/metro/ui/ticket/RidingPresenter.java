/*
 * Carries out the riding screen's requests by calling DataService with a BaseSubscriber and
 * turning each response into View callbacks. Every handler checks mView for null before using it,
 * so no callback runs when no view is set. Most requests show a loading indicator first and hide
 * it on both success and error. checkWhite shows none. Server codes drive the branching: "9999" is
 * success, "2008" and "2009" mean the login has lapsed where those codes are checked, and other
 * codes report errMsg.
 */
package com.app.shanghai.metro.ui.ticket;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.WhitelistRes;

import javax.inject.Inject;

public class RidingPresenter extends RidingContract.Presenter {

    /**
     * Set once through the constructor and used by every request. The presenter keeps no other
     * state besides mView from BasePresenter.
     */
    private DataService mDataService;

    @Inject
    RidingPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    /**
     * Loads the wallet account for display. mView must already be set, because showLoading and
     * context() are called on it without a check. Example: errCode "9999" shows
     * metroPayAccountInfo, "2008" or "2009" triggers onUserLoginOverdue, and "1234" goes to
     * getMyWalletDataFailed with that code and errMsg.
     */
    @Override
    void initMyWalletData() {
        mView.showLoading();
        mDataService.metropayGetaccountinfoPost(new BaseSubscriber<MetroPayAccountInfoRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String err_code, String message) {
                // A failed request uses the same getMyWalletDataFailed callback as an unrecognised
                // server code. It passes the subscriber's own error code and message instead of
                // the response's.
                if (mView != null) {
                    mView.hideLoading();
                    mView.getMyWalletDataFailed(err_code, message);
                }
            }

            @Override
            public void onNext(MetroPayAccountInfoRes accountInfo) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", accountInfo.errCode)) {
                        mView.showMyWalletData(accountInfo.metroPayAccountInfo);
                    } else if (TextUtils.equals("2008", accountInfo.errCode) || TextUtils.equals("2009", accountInfo.errCode)) {
                        mView.onUserLoginOverdue();
                    } else {
                        mView.getMyWalletDataFailed(accountInfo.errCode, accountInfo.errMsg);
                    }
                }
            }

        });

    }

    /**
     * Uses the same account request as initMyWalletData but only refreshes status. A "9999" answer
     * goes to refreshMyWalletStatus. Errors and all other codes just hide the loading indicator,
     * with no login-lapse handling and no message.
     */
    @Override
    void checkMyWalletStatus() {
        mView.showLoading();
        mDataService.metropayGetaccountinfoPost(new BaseSubscriber<MetroPayAccountInfoRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String err_code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(MetroPayAccountInfoRes accountInfo) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", accountInfo.errCode)) {
                        mView.refreshMyWalletStatus(accountInfo.metroPayAccountInfo);
                    }
                }
            }

        });

    }

    /**
     * Requests or refreshes the QR code. Codes 2008 and 2009 mean the login has lapsed. Codes 3301
     * and 3506 get their own dialogs with errMsg. Any other non-success code falls back to
     * onOtherErrorDialog.
     */
    @Override
    void getQrCodeInfo(String phoneBrand, String versionName, String systemVersion) {
        mView.showLoading();
        mDataService.userGetQrCodeOrRefresh(phoneBrand, versionName, systemVersion, new BaseSubscriber<UQrCodeRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String err_code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    // A failed request shows a fixed toast asking the user to retry, not a dialog.
                    ToastUtils.showToast("当前网络环境不好，请重试...");
                }
            }

            @Override
            public void onNext(UQrCodeRes result) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", result.errCode)) {
                        mView.getQrCodeInfoSuccess(result);
                        // Runs after getQrCodeInfoSuccess, so a success that carries a desc notice
                        // still reaches the view as a success. A desc that is null, the literal
                        // text "null" or "" is skipped.
                        if (result.desc != null && !result.desc.equals("null") && !result.desc.equals("")) {
                            mView.onOtherErrorDialog(result.desc);
                        }
                    } else if (TextUtils.equals("2008", result.errCode) || TextUtils.equals("2009", result.errCode)) {
                        mView.onUserLoginOverdue();
                    } else if (TextUtils.equals("3301", result.errCode)) {
                        mView.on3301Dialog(result.errMsg);
                    } else if (TextUtils.equals("3506", result.errCode)) {
                        mView.on3506Dialog(result.errMsg);
                    } else {
                        mView.onOtherErrorDialog(result.errMsg);
                    }
                }
            }

        });
    }

    /**
     * Asks for a page URL with "balance" as the first argument, then passes unionPageUrl to
     * showUnionPayBalance on "9999". Failed requests go to the base view's onError. Non-success
     * codes go to showMsg with errMsg.
     */
    @Override
    void toUnionpayBalance() {
        GetUnionMetroPayAccessUrl urlParam = new GetUnionMetroPayAccessUrl("balance", "", "", "");
        mView.showLoading();
        mDataService.getUnionMetroPayAccessUrl(urlParam, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String err_code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(message);
                }
            }

            @Override
            public void onNext(UnionMetropayAccessUrlRes result) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", result.errCode)) {
                        mView.showUnionPayBalance(result.unionPageUrl);
                    } else {
                        mView.showMsg(result.errMsg);
                    }
                }
            }

        });
    }

    /**
     * Queries whitelist status for "travel_qrcode" without a loading indicator, which is why
     * neither handler hides one. A "9999" answer passes applyStatus to showWhiteSuccess. Any other
     * code calls oncheckWhiteError with no message, and a failed request goes to onError.
     */
    @Override
    void checkWhite() {
        mDataService.getWhitelistQuerybyuser("travel_qrcode", new BaseSubscriber<WhitelistRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String err_code, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }

            @Override
            public void onNext(WhitelistRes result) {
                if (mView != null) {
                    if (TextUtils.equals("9999", result.errCode)) {
                        mView.showWhiteSuccess(result.applyStatus);
                    } else {
                        mView.oncheckWhiteError();
                    }
                }
            }

        });

    }

    /**
     * Applies to the same "travel_qrcode" whitelist that checkWhite queries and reports through
     * the same showWhiteSuccess callback. The view therefore handles a query result and an
     * application result alike. Request failures and non-success codes both go to onWhiteError.
     */
    @Override
    void applyWhite() {
        mView.showLoading();
        mDataService.whitelistApplyPost("travel_qrcode", new BaseSubscriber<WhitelistRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String err_code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onWhiteError(message);
                }
            }

            @Override
            public void onNext(WhitelistRes result) {
                if (mView != null) {
                    mView.hideLoading();
                    // Only a "9999" response is passed on as applyStatus; other codes report errMsg.
                    if (TextUtils.equals("9999", result.errCode)) {
                        mView.showWhiteSuccess(result.applyStatus);
                    } else {
                        mView.onWhiteError(result.errMsg);
                    }
                }
            }

        });

    }
}
