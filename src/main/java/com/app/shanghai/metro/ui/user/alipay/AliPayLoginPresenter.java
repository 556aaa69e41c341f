/*
 * Carries out the Alipay quick login against DataService and reports every result to the view.
 * getAliPayQuickLoginSign keeps the server's sign in mAliPaySign. aliPayQuickLogin sends that sign
 * with an AuthTask to Alipay and keeps the returned auth code in mAuthCode. userQuickLogin sends
 * that code to the server with an mPaaS device token, then follows the server's security verdict;
 * that verdict can require an identity check and a second risk confirm before the login counts.
 * The steps must run in this order on the same instance, because each one reads what the step
 * before it stored.
 */
package com.app.shanghai.metro.ui.user.alipay;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.alipay.mpaasdeviceidopen.api.DeviceTokenClinetService;
import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.AuthResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRiskConfirmRes;
import com.app.shanghai.metro.output.QuickLoginRes;
import com.mpaas.mpaasadapter.api.MPLogger;

import java.util.Map;

import javax.inject.Inject;

@PerActivity
public class AliPayLoginPresenter extends AliPayLoginContract.Presenter {

    private DataService mDataService;
    /**
     * Each stays null until its step succeeds; a later success overwrites it, and a failure leaves
     * the old value in place.
     */
    private String mAliPaySign, mAuthCode;

    @Inject
    public AliPayLoginPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    void getAliPayQuickLoginSign() {
        // The subscriber is built from mView.context(), so this call needs an attached view.
        mDataService.getAlipayQuickLoginSign(new BaseSubscriber<AlipayQuickLoginSignRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (null != mView) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(AlipayQuickLoginSignRes alipayQuickLoginSignRes) {
                if (null == mView) {
                    return;
                }
                // Only errCode 9999 counts as success. Any other code shows the server's errMsg
                // and leaves mAliPaySign as it was.
                if (TextUtils.equals("9999", alipayQuickLoginSignRes.errCode)) {
                    mAliPaySign = alipayQuickLoginSignRes.sign;
                    mView.getAliPayQuickSignSuccess();
                } else {
                    mView.showMsg(alipayQuickLoginSignRes.errMsg);
                }
            }
        });

    }

    @Override
    void aliPayQuickLogin(AuthTask authTask) {

        mDataService.alipayQuickLogin(authTask, mAliPaySign, new BaseSubscriber<Map>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (null != mView) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(Map map) {

                // Wraps the raw result map from Alipay so the status, the result code and the auth
                // code can be read through getters.
                AuthResult authResult = new AuthResult(map, true);
                String resultStatus = authResult.getResultStatus();


                if (null != mView) {
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {

                        mView.showMsg("授权成功");
                        // The code must be stored before the callback, because the view's callback
                        // goes straight on to userQuickLogin, which reads mAuthCode.
                        mAuthCode = authResult.getAuthCode();
                        mView.aliPayQuickLoginSuccess();
                    } else {
                        // 其他状态值则为授权失败


                        mView.onError("授权失败");
                    }
                }

            }
        });

    }

    @Override
    void userQuickLogin(String deviceToken) {
        // Looks up the device-token service in the mPaaS micro-application context by its
        // interface name. initToken then gives its result through the listener.
        DeviceTokenClinetService deviceTokenClinetService = (DeviceTokenClinetService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(DeviceTokenClinetService.class.getName());
        deviceTokenClinetService.initToken("YOUR_APP_KEY", "YOUR_APP_SECRET", new DeviceTokenClinetService.InitResultListener() {
            @Override
            public void onResult(String token, int errorCode) {

                // Only errorCode 0 goes on to the server login. Any other code ends the flow with
                // an error message.
                if (errorCode == 0) {

                    // Sends, in this order, the new device token, the stored auth code, the
                    // caller's delivery token and the channel name alipay.
                    mDataService.userQuickLogin(token, mAuthCode, deviceToken, "alipay", new BaseSubscriber<QuickLoginRes>(mView.context()) {
                        @Override
                        protected void onError(String code, String msg) {
                            if (null != mView) {
                                mView.onError(msg);
                            }
                        }

                        @Override
                        public void onNext(QuickLoginRes quickLoginRes) {
                            if (null != mView) {
                                // Any errCode other than 9999 only shows errMsg. A securityRes
                                // value outside the three that are checked also ends with no
                                // callback.
                                if (TextUtils.equals("9999", quickLoginRes.errCode)) {
                                    /**
                                     *  安全风险验证规则
                                     *  accept 放行
                                     validate 拦截，需要验证，verify_id为阿里独有的身份验证方式id，之后跟阿里指纹SDK交互
                                     reject 拦截拒绝，暂时无法登录
                                     */
                                    if (quickLoginRes.securityRes.equals("accept")) {
                                        mView.userLoginSuccess(quickLoginRes);

                                    }
                                    // security_id goes into the listener because the risk confirm
                                    // needs it after the check passes. If the identity service
                                    // cannot be found, the flow stops without any message.
                                    if (quickLoginRes.securityRes.equals("validate")) {
                                        VerifyIdentityService viS = (VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                                                .getExtServiceByInterface(VerifyIdentityService.class.getName());
                                        if (viS != null) {
                                            viS.startVerifyByVerifyId(quickLoginRes.verify_id, null, null, null, new VerifyIdentityListener(quickLoginRes.security_id));
                                        }
                                    }
                                    if (quickLoginRes.securityRes.equals("reject")) {
                                        mView.onError("帐号存在风险，暂时无法登录");
                                    }
                                } else {
                                    mView.showMsg(quickLoginRes.errMsg);
                                }
                            }

                        }
                    });
                } else {
                    mView.onError("指纹认证失败");
                }


            }
        });


    }

    @Override
    void reportUser() {
        // The quick login answer holds no mobile number, so it comes with the user's info. The
        // answer may come after the screen has closed.
        mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
            }

            @Override
            public void onNext(GetUserInfoRes customerInfo) {
                if (TextUtils.equals("9999", customerInfo.errCode)) {
                    LoggerFactory.getLogContext().setUserId(customerInfo.userMobile);
                    MPLogger.reportUserActive(customerInfo.userMobile);
                }
            }
        });
    }

    /**
     * Receives the result of the identity check. When the check passes, it asks the server for a
     * second risk confirm with the security_id from the validate verdict. As an inner class, it
     * uses the presenter's mView and mDataService.
     */
    class VerifyIdentityListener implements VIListenerByVerifyId {

        String security_id;

        public VerifyIdentityListener(String _security_id) {
            this.security_id = _security_id;
        }

        @Override
        public void onVerifyResult(String onId, String bizType, String imageResult, VerifyIdentityResult verifyIdentityResult) {

            Log.d(TAG, "onVerifyResult: " + onId + "," + bizType + "," + imageResult + "," + verifyIdentityResult.getCode() + "," + verifyIdentityResult.getMessage());

            // Only code 1000 goes on to the risk confirm. Any other code shows the result code and
            // message joined by a comma.
            if (verifyIdentityResult.getCode().equals("1000")) {
                //验证通过
                //调用风险二次确认
                Log.d(TAG, "开始调用接口  进行风险二次确认");
                mDataService.loginRiskConfirm(security_id, new BaseSubscriber<LoginRiskConfirmRes>(mView.context()) {
                    @Override
                    protected void onError(String code, String msg) {
                        if (null != mView) {
                            mView.onError(msg);
                        }
                    }

                    @Override
                    public void onNext(LoginRiskConfirmRes loginRiskConfirmRes) {
                        if (null != mView) {
                            if (TextUtils.equals("9999", loginRiskConfirmRes.errCode)) {
                                if (loginRiskConfirmRes.securityRes.equals("accept")) {
                                    // An accepted confirm is copied into a new QuickLoginRes, so
                                    // userLoginSuccess handles it the same way as a direct accept.
                                    // verify_id and security_id are set to empty strings, since no
                                    // further check follows.
                                    QuickLoginRes quickLoginRes = new QuickLoginRes();
                                    quickLoginRes.errCode = loginRiskConfirmRes.errCode;
                                    quickLoginRes.errMsg = loginRiskConfirmRes.errMsg;
                                    quickLoginRes.loginResultCode = loginRiskConfirmRes.loginResultCode;
                                    quickLoginRes.authToken = loginRiskConfirmRes.authToken;
                                    quickLoginRes.loginKey = loginRiskConfirmRes.loginKey;
                                    quickLoginRes.verify_id = "";
                                    quickLoginRes.security_id = "";
                                    quickLoginRes.securityRes = loginRiskConfirmRes.securityRes;
                                    mView.userLoginSuccess(quickLoginRes);
                                }
                                // A reject shows the account-risk error. Any other verdict ends
                                // with no callback.
                                if (loginRiskConfirmRes.securityRes.equals("reject")) {
                                    mView.onError("帐号存在风险，暂时无法登录");
                                }

                            } else {
                                // Unlike the first server login, a failed errCode here shows the
                                // code and the message joined by a comma.
                                mView.onError(loginRiskConfirmRes.errCode + "," + loginRiskConfirmRes.errMsg);
                            }
                        }
                    }
                });


            } else {
                mView.onError(verifyIdentityResult.getCode() + "," + verifyIdentityResult.getMessage());
            }
        }
    }


    /**
     * Log tag for the identity-check messages.
     */
    private static final String TAG = "AliPayLoginPresenter";
}
