/*
 * Defines the callbacks the password reset screen offers to its presenter and the actions the
 * presenter must perform. The activity calls the Presenter methods on user input, and the
 * presenter reports results back through the View methods.
 */
package com.app.shanghai.metro.ui.user.password;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;

public interface ForgotPwdContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void getVerificationCodeSuccess();

        void showCountDown(String second);

        void finishCountDown();

        /**
         * The activity ignores the ticket it receives here.
         */
        void setFirstStepSuccess(String ticket);

        void setPwdSuccess(String message);
    }

    /**
     * The abstract methods are package-private, so implementations and callers must be in this
     * package.
     */
    abstract class Presenter extends BasePresenter<ForgotPwdContract.View> {

        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getVerificationCode(String phone);

        /**
         * The activity passes values from its timeLengths table, ranging from 60 to 600.
         */
        abstract void startCountDown(int second);

        abstract void submitPhoneCode(String phone, String code);

        /**
         * The activity fills ticket with the SMS code text, and phone with the number saved when
         * the code was requested.
         */
        abstract void submitNewPwd(String phone, String pwd, String ticket);
    }
}
