/*
 * Runs the SMS-code login screen's logic: it fetches the user profile, requests a verification
 * code, drives a seconds countdown, and logs in with phone and code. Each request goes through
 * mDataService with a BaseSubscriber built from mView.context(), so the view must be attached when
 * a method starts. The callbacks only reach the view if mView is non-null. Login fetches a device
 * token first, then sends the login request. A "validate" risk result then starts identity
 * verification, and VerifyIdentityListener confirms that result with the server before reporting
 * success.
 */
package com.app.shanghai.metro.ui.user.verification;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.alipay.mpaasdeviceidopen.api.DeviceTokenClinetService;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.input.LoginReq;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.output.LoginRiskConfirmRes;
import com.app.shanghai.metro.output.MobileVerifRes;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@PerActivity
public class VerificationLoginPresenter extends VerificationLoginContract.Presenter {

    /**
     * The only data source for every request made here, set once by the constructor that the
     * injection factory calls.
     */
    private DataService mDataService;

    @Inject
    public VerificationLoginPresenter(DataService dataService) {
        mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Only errCode "9999" reaches getUserInfoSuccess. Any other code is handed to ResultService
     * with the view's context, and a failed request shows its message through mView.onError.
     */
    @Override
    public void getCustomerInfo() {
        mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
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
            public void onNext(GetUserInfoRes getUserInfoRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", getUserInfoRes.errCode)) {

                        mView.getUserInfoSuccess(getUserInfoRes);
                    } else {
                        ResultService.handleErrorResult(mView.context(), getUserInfoRes.errCode);
                    }
                }
            }
        });
    }


    /**
     * Unlike getCustomerInfo, a non-"9999" reply here shows the server's errMsg directly instead
     * of going through ResultService.
     */
    @Override
    void getVerificationCode(String phone) {
        mDataService.getMobileVerificationCode("1", phone, new BaseSubscriber<MobileVerifRes>(mView.context()) {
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
                    if (TextUtils.equals("9999", mobileVerifRes.errCode)) {
                        mView.getVerificationCodeSuccess();
                    } else {
                        mView.showMsg(mobileVerifRes.errMsg);
                    }
                }
            }
        });
    }

    /**
     * 开始倒计时
     */
    @Override
    void startCountDown(int time) {
        // Interval starts at once and emits 0,1,2,…; take(time + 1) keeps time + 1 ticks and map
        // turns them into a countdown. With time = 3 the ticks 0..3 become 3,2,1,0, shown as "3S",
        // "2S", "1S", "0S" on the main thread, followed by onComplete.
        Flowable.interval(0, 1, TimeUnit.SECONDS).take(time + 1).
                map(aLong -> time - aLong).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Long>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            // Errors are swallowed, so a failed timer neither shows a message nor calls
            // finishCountDown.
            @Override
            protected void onError(String code, String msg) {

            }

            // Runs only after the last value, "0S", has been shown, so the view can restore its
            // resend control.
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

    /**
     * The outcome is decided by the server's errCode and then by securityRes: "accept" logs in,
     * "validate" starts identity verification, and "reject" shows a fixed error.
     */
    @Override
    void onUserLogin(String phone, String verificationCode) {
        // Loading stays visible until the login subscriber answers or no device token comes. A
        // device token is fetched first and sent along with the login request.
        mView.showLoading();
        DeviceTokenClinetService service =
                (DeviceTokenClinetService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(DeviceTokenClinetService.class.getName());
        // The token from the callback travels as a separate argument to userLoginPost rather than
        // inside LoginReq.
        service.initToken("YOUR_APP_NAME", "YOUR_APP_KEY", (token, errorCode) -> {
            if (errorCode == 0) {
                // The request carries the literal login type "sms", an empty third field, and the
                // delivery token from AppConfig.
                LoginReq loginReq = new LoginReq(phone, "sms", "", verificationCode, AppConfig.getDeliveryToken());
                mDataService.userLoginPost(token, loginReq, new BaseSubscriber<LoginRes>(mView.context()) {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    // Hides the loading indicator before reporting, so a failed request never
                    // leaves it showing.
                    @Override
                    protected void onError(String code, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onError(msg);
                        }
                    }

                    @Override
                    public void onNext(LoginRes loginRes) {
                        if (mView != null) {
                            mView.hideLoading();
                            // The three securityRes checks are separate ifs, so any other value
                            // ends the flow silently after loading has been hidden.
                            if (TextUtils.equals("9999", loginRes.errCode)) {
                                if (loginRes.securityRes.equals("accept")) {
                                    mView.onLoginSuccess(loginRes);
                                }
                                if (loginRes.securityRes.equals("validate")) {
                                    // Loading is already hidden here. The listener keeps
                                    // security_id from this response so the later risk
                                    // confirmation refers to the same attempt. If the service
                                    // cannot be found, nothing further happens.
                                    VerifyIdentityService viService = (VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
                                    if (viService != null) {
                                        VerifyIdentityListener listener = new VerifyIdentityListener(loginRes.security_id);
                                        viService.startVerifyByVerifyId(loginRes.verify_id, null, null, null, listener);
                                    }
                                }
                                if (loginRes.securityRes.equals("reject")) {
                                    mView.onError("\u5e10\u53f7\u5b58\u5728\u98ce\u9669\uff0c\u6682\u65f6\u65e0\u6cd5\u767b\u5f55");
                                }
                            } else {
                                mView.onError(loginRes.errMsg);
                            }
                        }

                    }
                });
            } else {
                // A non-zero token error means no login request is sent. Loading is hidden and a
                // fixed message is shown instead.
                mView.hideLoading();
                mView.onError("\u6307\u7eb9\u8ba4\u8bc1\u5931\u8d25");
            }
        });

    }

    /**
     * An inner, non-static class, so it reads the enclosing presenter's mDataService and mView.
     * One instance is created per "validate" login response.
     */
    class VerifyIdentityListener implements VIListenerByVerifyId {

        String security_id;

        public VerifyIdentityListener(String _security_id) {
            this.security_id = _security_id;
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onVerifyResult(String verifyId, String token, String bizName, VerifyIdentityResult verifyIdentityResult) {
            if (verifyIdentityResult.getCode().equals("1000")) {//认证成功上报核身结果
                mDataService.loginRiskConfirm(security_id, new BaseSubscriber<LoginRiskConfirmRes>(mView.context()) {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void onNext(LoginRiskConfirmRes loginRiskConfirmRes) {
                        if (mView != null) {
                            if (TextUtils.equals("9999", loginRiskConfirmRes.errCode)) {
                                if (loginRiskConfirmRes.securityRes.equals("accept")) {
                                    // Rebuilds the confirmation as a LoginRes so onLoginSuccess
                                    // receives the same type as a direct "accept". The two
                                    // verification ids are set to empty strings.
                                    LoginRes loginRes = new LoginRes();
                                    loginRes.errCode = loginRiskConfirmRes.errCode;
                                    loginRes.errMsg = loginRiskConfirmRes.errMsg;
                                    loginRes.loginResultCode = loginRiskConfirmRes.loginResultCode;
                                    loginRes.authToken = loginRiskConfirmRes.authToken;
                                    loginRes.verify_id = "";
                                    loginRes.security_id = "";
                                    loginRes.securityRes = loginRiskConfirmRes.securityRes;
                                    mView.onLoginSuccess(loginRes);
                                }
                                // Only "accept" and "reject" are handled here. Any other
                                // securityRes from the confirmation produces no view callback.
                                if (loginRiskConfirmRes.securityRes.equals("reject")) {
                                    mView.onError("\u5e10\u53f7\u5b58\u5728\u98ce\u9669\uff0c\u6682\u65f6\u65e0\u6cd5\u767b\u5f55");
                                }
                            } else {
                                mView.onError(loginRiskConfirmRes.errMsg);
                            }
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (mView != null) {
                            mView.onError(msg);
                        }
                    }
                });
            } else { //认证失败
                // Any result code other than "1000" ends the flow with the verification service's
                // own message and sends no confirmation.
                mView.onError(verifyIdentityResult.getMessage());
            }


        }
    }

}
