/*
 * Drives the forgot-password screen in steps: it requests an SMS code for a phone number, runs a
 * per-second resend countdown, submits phone and code as step one, then obtains a device token and
 * submits the new password as step two. Every server reply is judged by errCode, where only "9999"
 * counts as success; other codes show errMsg through the view. Step two may ask for an extra
 * identity check, which the inner listener handles by confirming with the server by security id
 * before reporting success. Result callbacks mostly skip view updates once mView is null.
 */
package com.app.shanghai.metro.ui.user.password;

import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.alipay.mpaasdeviceidopen.api.DeviceTokenClinetService;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.ForgetpwdReq;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.ForgetPwdRiskConfirmRes;
import com.app.shanghai.metro.output.ForgetpwdRes;
import com.app.shanghai.metro.output.MobileVerifRes;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@PerActivity
public class ForgotPwdPresenter extends ForgotPwdContract.Presenter {

    /**
     * Data layer used for every server call in this presenter; it is set once by the injected
     * constructor.
     */
    private DataService mDataService;

    @Inject
    public ForgotPwdPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    void getVerificationCode(String phone) {
        // Passes "4" as the first argument of the code request; success is reported only when
        // errCode equals "9999", otherwise errMsg is shown.
        this.mDataService.getMobileVerificationCode("4", phone, new BaseSubscriber<MobileVerifRes>(this.mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (ForgotPwdPresenter.this.mView != null) {
                    ForgotPwdPresenter.this.mView.onError(msg);
                }
            }

            @Override
            public void onNext(MobileVerifRes mobileVerifRes) {
                if (ForgotPwdPresenter.this.mView != null) {
                    if (TextUtils.equals("9999", mobileVerifRes.errCode)) {
                        ForgotPwdPresenter.this.mView.getVerificationCodeSuccess();
                    } else {
                        ForgotPwdPresenter.this.mView.showMsg(mobileVerifRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void startCountDown(int time) {
        // Emits time+1 ticks starting at once and maps each tick index i to time - i, so time=60
        // shows 60S, 59S ... 0S over about 60 seconds and then onComplete calls finishCountDown;
        // interval ticks on RxJava's computation scheduler, so observeOn moves them to the main
        // thread before view calls.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(i -> time - i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>(this.mView.context()) {
                    // Errors are ignored, and since Rx does not call onComplete after an error,
                    // finishCountDown is then not reached.
                    @Override
                    protected void onError(String code, String msg) {
                    }

                    @Override
                    public void onComplete() {
                        if (ForgotPwdPresenter.this.mView != null) {
                            ForgotPwdPresenter.this.mView.finishCountDown();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (ForgotPwdPresenter.this.mView != null) {
                            ForgotPwdPresenter.this.mView.showCountDown(aLong + "S");
                        }
                    }
                });
    }

    @Override
    void submitPhoneCode(String phone, String code) {
        // Loading is shown before the request and hidden in both the error and success callbacks.
        this.mView.showLoading();
        // Step one sends phone and code with an empty string in the password slot.
        ForgetpwdReq forgetpwdReq = new ForgetpwdReq(phone, code,"");
        this.mDataService.userForgetpwdstep1Post(forgetpwdReq, new BaseSubscriber<ForgetpwdRes>(this.mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (ForgotPwdPresenter.this.mView != null) {
                    ForgotPwdPresenter.this.mView.hideLoading();
                    ForgotPwdPresenter.this.mView.onError(msg);
                }
            }

            @Override
            public void onNext(ForgetpwdRes forgetpwdRes) {
                if (ForgotPwdPresenter.this.mView != null) {
                    ForgotPwdPresenter.this.mView.hideLoading();
                    if (TextUtils.equals("9999", forgetpwdRes.errCode)) {
                        // On success errMsg goes to setFirstStepSuccess rather than showMsg.
                        ForgotPwdPresenter.this.mView.setFirstStepSuccess(forgetpwdRes.errMsg);
                    } else {
                        ForgotPwdPresenter.this.mView.showMsg(forgetpwdRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void submitNewPwd(String phone, String password,String verifCode) {
        this.mView.showLoading();
        // Looks up the device-token service from the framework's micro application context; the
        // request itself only happens inside the initToken callback.
        DeviceTokenClinetService deviceTokenClinetService = (DeviceTokenClinetService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DeviceTokenClinetService.class.getName());
        // initToken reports asynchronously; errorCode 0 is the only case that continues, and the
        // returned token is sent alongside the step-two request.
        deviceTokenClinetService.initToken("YOUR_APP_ID", "YOUR_APP_SECRET", (token, errorCode) -> {
            if (errorCode == 0) {
                // Step two sends the verification code again together with the new password.
                ForgetpwdReq forgetpwdReq = new ForgetpwdReq(phone, verifCode, password);
                this.mDataService.userForgetpwdstep2Post(token, forgetpwdReq, new BaseSubscriber<ForgetpwdRes>(this.mView.context()) {
                    @Override
                    protected void onError(String code, String msg) {
                        if (ForgotPwdPresenter.this.mView != null) {
                            ForgotPwdPresenter.this.mView.hideLoading();
                            ForgotPwdPresenter.this.mView.onError(msg);
                        }
                    }

                    @Override
                    public void onNext(ForgetpwdRes forgetpwdRes) {
                        if (ForgotPwdPresenter.this.mView != null) {
                            ForgotPwdPresenter.this.mView.hideLoading();
                            if (TextUtils.equals("9999", forgetpwdRes.errCode)) {
                                // With errCode "9999", securityRes picks the outcome: accept
                                // finishes, validate starts an identity check, reject shows a
                                // fixed error; any other value leaves the view with loading hidden
                                // and no message.
                                if (forgetpwdRes.securityRes.equals("accept")){
                                    ForgotPwdPresenter.this.mView.setPwdSuccess(forgetpwdRes.errMsg);
                                }
                                if (forgetpwdRes.securityRes.equals("validate")){
                                    // 风险验证
                                    VerifyIdentityService service = (VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
                                    // If the verify service is not found, nothing further happens
                                    // and no result reaches the view.
                                    if (null != service) {
                                        // The listener keeps security_id so it can be sent to
                                        // forgetPwdRiskConfirm once verification passes, while
                                        // verify_id starts the verification itself.
                                        VerifyIdentityListener mVerifyIdentityListener = new VerifyIdentityListener(forgetpwdRes.security_id);
                                        service.startVerifyByVerifyId( forgetpwdRes.verify_id, null, null, null,mVerifyIdentityListener);
                                    }
                                }
                                if (forgetpwdRes.securityRes.equals("reject")){
                                    ForgotPwdPresenter.this.mView.onError("帐号存在风险，暂时无法登录");
                                }
                            } else {
                                ForgotPwdPresenter.this.mView.showMsg(forgetpwdRes.errMsg);
                            }
                        }
                    }
                });
            }else{
                // A failed device-token init ends the flow here, hiding loading and showing a
                // fixed failure message.
                if (mView!=null){
                    mView.hideLoading();
                    mView.onError("指纹认证失败");
                }
            }
        });
    }

    /**
     * Receives the identity-verification result for one step-two attempt and, when it passes, asks
     * the server to confirm the password change using the stored security id.
     */
    private class VerifyIdentityListener implements VIListenerByVerifyId {
        String securityId;

        public VerifyIdentityListener(String security_id){
            securityId=security_id;
        }

        @Override
        public void onVerifyResult(String code, String verifyId, String miscData, VerifyIdentityResult verifyIdentityResult) {

            // Only result code "1000" leads to the confirm call; any other code shows the code and
            // message joined by a comma, in the form code,message.
            if(verifyIdentityResult.getCode().equals("1000")){
                //风控认证通过
                mDataService.forgetPwdRiskConfirm(securityId, new BaseSubscriber<ForgetPwdRiskConfirmRes>(mView.context()) {
                    @Override
                    public void onNext(ForgetPwdRiskConfirmRes forgetPwdRiskConfirmRes) {
                        if (mView != null) {
                            // The confirm reply follows the same rules as step two but has no
                            // validate branch, so a second identity check is never started from
                            // here.
                            if (TextUtils.equals("9999", forgetPwdRiskConfirmRes.errCode)) {
                                if (forgetPwdRiskConfirmRes.securityRes.equals("accept")){
                                    mView.setPwdSuccess(forgetPwdRiskConfirmRes.errMsg);
                                }
                                if (forgetPwdRiskConfirmRes.securityRes.equals("reject")){
                                    mView.onError("帐号存在风险，暂时无法登录");
                                }
                            } else {
                                mView.showMsg(forgetPwdRiskConfirmRes.errMsg);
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
            }else {
                mView.onError(verifyIdentityResult.getCode() + "," + verifyIdentityResult.getMessage());
            }
        }
    }
}
