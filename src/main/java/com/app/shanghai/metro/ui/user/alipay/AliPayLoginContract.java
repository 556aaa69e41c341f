/*
 * Pairs the screen's callbacks with the presenter's steps. The first three presenter steps each
 * end, on success, in the View callback that the screen uses to start the next step. reportUser
 * has no callback.
 */
package com.app.shanghai.metro.ui.user.alipay;

import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.QuickLoginRes;

public interface AliPayLoginContract {

    interface View extends BaseView {

        void getAliPayQuickSignSuccess();

        void aliPayQuickLoginSuccess();

        void userLoginSuccess(QuickLoginRes quickLoginRes);
    }


    abstract class Presenter extends BasePresenter<View> {


        abstract void getAliPayQuickLoginSign();

        abstract void aliPayQuickLogin(AuthTask authTask);

        /**
         * Receives the delivery token that the screen reads from AppConfig and passes it to the
         * server login.
         */
        abstract void userQuickLogin(String deviceToken);

        /**
         * Gives the log and the daily-active report the logged-in user's mobile number.
         */
        abstract void reportUser();
    }
}
