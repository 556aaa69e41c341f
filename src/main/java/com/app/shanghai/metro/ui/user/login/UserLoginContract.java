/*
 * Defines the contract between the login screen and its presenter. The View receives results in a
 * set order: the sign result leads to the Alipay login result and then the quick-login result, and
 * either login result leads to the user-info result. The Presenter's package-private methods start
 * each of those steps.
 */
package com.app.shanghai.metro.ui.user.login;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.output.QuickLoginRes;

public interface UserLoginContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    /**
     * UserLoginActivity implements these callbacks; onError comes from BaseView.
     */
    interface View extends BaseView{
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * The code is compared as a string by the activity, which gives two specific codes their
         * own message.
         */
        void onLoginFailed(String code, String msg);

        void getAliPayQuickSignSuccess(); //获取支付宝AuthInfo

        void aliPayQuickLoginSuccess();

        void onLoginSuccess(LoginRes loginRes);

        void quickLoginSuccess(QuickLoginRes quickLoginRes); //免密登录

        void getUserInfoSuccess(GetUserInfoRes customerInfo);
    }

    /**
     * The activity calls these abstract methods only after attachView has linked this presenter to
     * the View.
     */
    abstract class Presenter extends BasePresenter<View>{

        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getAliPayQuickLoginSign(); //获取支付宝免密登录的AuthInfo

        /**
         * The View creates the AuthTask and passes it in from getAliPayQuickSignSuccess.
         */
        abstract void aliPayQuickLogin(AuthTask authTask);

        abstract void userQuickLogin(String deliveryToken); //免密登录

        abstract void onUserLogin(String phone, String pwd);

        /**
         * Called after either login stores its token; it leads to getUserInfoSuccess.
         */
        abstract void getCustomerInfo();

    }
}
