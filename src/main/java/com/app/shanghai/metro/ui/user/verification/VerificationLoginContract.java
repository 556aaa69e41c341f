/*
 * Declares the two sides of the SMS-code login screen. View lists the callbacks the presenter
 * makes back into the activity, and Presenter the operations the activity invokes. Presenter is an
 * abstract BasePresenter over View with package-private abstract methods, so implementations must
 * live in this package.
 */
package com.app.shanghai.metro.ui.user.verification;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;

public interface VerificationLoginContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * Called after a code request succeeds; the activity responds by disabling the button and
         * starting the countdown.
         */
        void getVerificationCodeSuccess();

        void showCountDown(String time);


        void finishCountDown();

        /**
         * Receives the login response; the activity then calls getCustomerInfo, which should lead
         * back to getUserInfoSuccess.
         */
        void onLoginSuccess(LoginRes loginRes);

        void getUserInfoSuccess(GetUserInfoRes customerInfo);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getVerificationCode(String mobile);

        /**
         * count is a length in seconds, taken by the activity from its escalating schedule.
         */
        abstract void startCountDown(final int count);

        abstract void onUserLogin(String account, String pwd);

        abstract void getCustomerInfo();
    }
}
