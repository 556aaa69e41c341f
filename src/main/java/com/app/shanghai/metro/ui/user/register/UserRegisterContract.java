/*
 * Declares the view callbacks and the presenter actions the registration screen uses, pairing
 * UserRegisterActivity with a presenter built on BasePresenter.
 */
package com.app.shanghai.metro.ui.user.register;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;

/**
 * 用户注册接口契约
 */

public interface UserRegisterContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        //获取验证码成功
        void getSmsCodeSuccess();
        //显示倒计时时间
        void showCountDown(String s);
        //倒计时结束
        void finishCountDown();
        //注册成功
        public void registerSuccess(String mCellPhone, String mPassword);
    }
    /**
     * The abstract methods have package access, so an implementation must live in this package, as
     * the activity's direct calls on them require.
     */
    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        //获取验证码
        abstract  void getVerificationCode(String phone);
        //用户注册
        abstract void onUserRegister(String mCellPhone, String smsCode, String mPassword);
        //开始倒计时
        abstract void startCountDown(int i);
    }
}
