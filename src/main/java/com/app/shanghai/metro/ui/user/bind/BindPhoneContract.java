/*
 * Defines the two sides of the phone-binding screen: View callbacks through which the presenter
 * reports results, and an abstract presenter tied to that View type. The abstract methods are
 * package-private, so implementations and callers must sit in this package.
 */
package com.app.shanghai.metro.ui.user.bind;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.QuickLoginBindRes;

public interface BindPhoneContract {
    interface View extends BaseView {
        void getVerificationCodeSuccess(String msg);
        void showCountDown(String content);
        void finishCountDown();
        void quickLoginBindSuccess(QuickLoginBindRes quickLoginBindRes);
        void getUserInfoSuccess(GetUserInfoRes customerInfo);
    }

    abstract class  presenter extends BasePresenter<View>{
        abstract void getVerificationCode(String phone);
        abstract void startCountDown(int time);
        abstract void submitBindPhone(String key,String phoneNum,String code,String token);
        abstract void getCustomerInfo();
    }
}
