/*
 * Declares the two sides of the riding screen's view and presenter pairing. The View interface
 * lists the callbacks a presenter reports back through. The abstract Presenter lists the requests
 * it must serve. A presenter is tied to a View through BasePresenter's type parameter, and it
 * answers each request by calling one or more of these View methods.
 */
package com.app.shanghai.metro.ui.ticket;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.UQrCodeRes;

public interface RidingContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * Receives the whole response rather than a code, so the view can read any field the QR
         * request returned.
         */
        void getQrCodeInfoSuccess(UQrCodeRes result);

        void showUnionPayBalance(String unionPageUrl);

        void getMyWalletDataFailed(String err_code, String message);

        void onUserLoginOverdue();//用户退出登录或登录过期

        void onWhiteError(String err_msg);

        /**
         * RidingPresenter sends applyStatus here from both the whitelist query and the whitelist
         * application.
         */
        void showWhiteSuccess(String applyStatus);

        void oncheckWhiteError();

        /**
         * RidingPresenter calls this for a QR response with errCode 3301 and passes that
         * response's errMsg. on3506Dialog does the same for code 3506.
         */
        void on3301Dialog(String err_msg);

        void on3506Dialog(String err_msg);

        void onOtherErrorDialog(String err_msg);

        //刷新我的钱包的状态
        void refreshMyWalletStatus(MetroPayAccountInfo accountInfo);

        //我的钱包页面刷新数据
        void showMyWalletData(MetroPayAccountInfo accountInfo);
    }

    abstract class Presenter extends BasePresenter<RidingContract.View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * The three strings are forwarded unchanged to the QR request. The presenter adds nothing
         * to them.
         */
        abstract void getQrCodeInfo(String phoneBrand, String versionName, String systemVersion);

        abstract void toUnionpayBalance();

        abstract void initMyWalletData();

        abstract void checkMyWalletStatus();

        abstract void checkWhite();

        abstract void applyWhite();
    }
}
