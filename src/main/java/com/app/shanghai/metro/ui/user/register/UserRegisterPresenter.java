/*
 * Drives the registration screen: it requests an SMS code, runs the resend countdown and submits
 * the registration. Each server call goes through DataService with a BaseSubscriber built from
 * mView's context. Every callback checks mView for null, because a response can arrive after the
 * view has gone. Registration first obtains a device token from the device-token client service
 * and only then posts the request. The loading indicator shown at the start therefore stays up
 * across both asynchronous steps and is hidden on every reported outcome while the view exists.
 */
package com.app.shanghai.metro.ui.user.register;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mpaasdeviceidopen.api.DeviceTokenClinetService;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.RegisterReq;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.MobileVerifRes;
import com.app.shanghai.metro.output.RegisterRes;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Scoped so the activity's component hands out a single presenter per activity.
 */
@PerActivity
public class UserRegisterPresenter extends UserRegisterContract.Presenter {
    /**
     * Data source for the code request and the registration post.
     */
    private final DataService mDataService;

    @Inject
    public UserRegisterPresenter(DataService dataService) {
        mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    @Override
    public void getVerificationCode(String mobile) {
        // mView.context() is read eagerly when the subscriber is built, so the view must be
        // attached before this is called; only the callbacks below tolerate a detached view.
        mDataService.getMobileVerificationCode("2", mobile, new BaseSubscriber<MobileVerifRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(MobileVerifRes mobileVerifRes) {
                if (mView != null) {
                    // Only an errCode of exactly "9999" counts as success; any other value,
                    // including null, shows the server's errMsg instead.
                    if (TextUtils.equals("9999", mobileVerifRes.errCode)) {
                        mView.getSmsCodeSuccess();
                    } else {
                        mView.showMsg(mobileVerifRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void startCountDown(final int count) {
        // Emits count, count-1, …, 0: interval fires tick 0 immediately and then one per second,
        // take(count + 1) keeps count+1 ticks, and map turns tick n into count - n. With count 60
        // the view sees "60S" at once and "0S" after 60 seconds, then onComplete calls
        // finishCountDown.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(aLong -> count - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>(mView.context()) {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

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
    void onUserRegister(final String  mobile, final String smsCode, final String password) {
        // Shown before the token lookup, so the indicator covers both the token fetch and the
        // registration call.
        mView.showLoading();

        // Finds the device-token client by its interface name in the framework's micro-application
        // context.
        DeviceTokenClinetService deviceTokenClinetService = (DeviceTokenClinetService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DeviceTokenClinetService.class.getName());
        // The callback delivers a token and an error code; only errorCode 0 proceeds, and that
        // token is sent alongside the registration request.
        deviceTokenClinetService.initToken("YOUR_APP_NAME", "YOUR_APP_KEY", (token, errorCode) -> {
            if (errorCode == 0) {
                final RegisterReq registerReq = new RegisterReq(mobile, smsCode, password, AppConfig.getDeliveryToken());
                // With no delivery token stored, the request falls back to carrying the device id.
                if (TextUtils.isEmpty(AppConfig.getDeliveryToken())) {
                    registerReq.deviceId = AppConfig.getDeviceId();
                }
                mDataService.userRegisterPost(token, registerReq, new BaseSubscriber<RegisterRes>(mView.context()) {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onError(msg);
                        }
                    }

                    @Override
                    public void onNext(RegisterRes registerRes) {
                        if (mView != null) {
                            mView.hideLoading();
                            // On success the entered mobile and password are handed back to the
                            // view.
                            if (TextUtils.equals("9999", registerRes.errCode)) {
                                mView.registerSuccess(mobile,password);
                            } else {
                                mView.showMsg(registerRes.errMsg);
                            }
                        }
                    }
                });
            } else if (mView != null) {
                mView.hideLoading();
                mView.onError("指纹认证失败");
            }

        });
    }
}
