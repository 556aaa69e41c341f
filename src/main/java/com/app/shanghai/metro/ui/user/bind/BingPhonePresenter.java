/*
 * Presenter for the phone-binding screen: each method starts one DataService request or timer and
 * reports back through the attached View. Replies arrive in onNext and are judged by errCode,
 * where "9999" means success and anything else is shown as a message or handed to ResultService;
 * request failures come through onError. Every callback checks mView because the screen may detach
 * before a reply, but mView.context() is read when the request starts, so a view must be attached
 * then.
 */
package com.app.shanghai.metro.ui.user.bind;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MobileVerifRes;
import com.app.shanghai.metro.output.QuickLoginBindRes;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@PerActivity
public class BingPhonePresenter extends BindPhoneContract.presenter {
    private DataService mDataService;

    @Inject
    BingPhonePresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    void getVerificationCode(String phone) {
        mDataService.getMobileVerificationCode("3", phone, new BaseSubscriber<MobileVerifRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(MobileVerifRes mobileVerifRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", mobileVerifRes.errCode)) {
                        mView.getVerificationCodeSuccess(mobileVerifRes.errMsg);
                    } else {
                        mView.showMsg(mobileVerifRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void startCountDown(int time) {
        // Emits from time down to 0 at one-second steps, the first at once: take(time + 1) yields
        // indices 0 to time and the map subtracts them, so 60 shows "60S" through "0S" over 60
        // seconds before onComplete restores the button. A time of 0 shows only "0S".
        Flowable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(aLong -> time - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>(mView.context()) {
                    @Override
                    protected void onError(String code, String msg) {

                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.finishCountDown();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (mView != null) {
                            mView.showCountDown(aLong + "S");
                        }
                    }
                });
    }

    @Override
    void submitBindPhone(String key, String phoneNum, String code, String token) {
        // Only a "9999" reply reaches quickLoginBindSuccess, which then checks its own
        // loginResultCode before going on.
        mDataService.userQuickLoginBind(key, phoneNum, code, token, "alipay", new BaseSubscriber<QuickLoginBindRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(QuickLoginBindRes quickLoginBindRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", quickLoginBindRes.errCode)) {
                        mView.quickLoginBindSuccess(quickLoginBindRes);
                    } else {
                        mView.showMsg(quickLoginBindRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void getCustomerInfo() {
        mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(GetUserInfoRes getUserInfoRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", getUserInfoRes.errCode)) {
                        mView.getUserInfoSuccess(getUserInfoRes);
                    } else {
                        // A non-success profile reply is passed to ResultService with the code,
                        // and the user is not marked logged in.
                        ResultService.handleErrorResult(mView.context(), getUserInfoRes.errCode);
                    }
                }
            }
        });
    }
}
