/*
 * Drives the login screen's server calls and sends every reply back to the view held in mView.
 * Password login and Alipay quick login both first get a device token, send it with the
 * credentials, and then branch on the reply's securityRes: accept reports success, validate starts
 * identity verification, and reject shows a risk error. After verification, a listener calls the
 * risk-confirm endpoint. Alipay quick login is a three-step chain that passes state through
 * fields: getAliPayQuickLoginSign stores the sign, aliPayQuickLogin uses it and stores an auth
 * code, and userQuickLogin sends that code. getCustomerInfo fetches the user profile on its own.
 */
package com.app.shanghai.metro.ui.user.login;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.alipay.mpaasdeviceidopen.api.DeviceTokenClinetService;
import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.AuthResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.input.LoginReq;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.output.LoginRiskConfirmRes;
import com.app.shanghai.metro.output.QuickLoginRes;

import java.util.Map;

import javax.inject.Inject;

/**
 * One instance per activity scope. Each reply callback checks mView again before it touches the
 * view, rather than relying on the check made when the request started.
 */
@PerActivity
public class UserLoginPresenter extends UserLoginContract.Presenter {
    private static final String TAG = "UserLoginPresenter";
    private DataService mDataService;
    /**
     * Sign from the last successful getAliPayQuickLoginSign reply. It stays null until then and is
     * passed as it is to alipayQuickLogin.
     */
    private String mAliPaySign;
    /**
     * Auth code from the last successful authorization in aliPayQuickLogin. It stays null until
     * then and is what userQuickLogin sends.
     */
    private String mAuthCode;

    @Inject
    public UserLoginPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void onUserLogin(String userName, String password) {
        // When no view is attached, nothing is requested, so the caller gets no callback at all.
        if (mView != null) {
            mView.showLoading();
            // The device token must be ready before the login request, because the dtoken handed
            // to the callback is sent as its first argument.
            DeviceTokenClinetService mDeviceTokenClinetService = (DeviceTokenClinetService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(DeviceTokenClinetService.class.getName());
            //初始化DToken
            mDeviceTokenClinetService.initToken("YOUR_APP_NAME", "YOUR_APP_KEY", new DeviceTokenClinetService.InitResultListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onResult(String dtoken, int errorCode) {
                    // Only errorCode 0 goes on to the server call. Any other code hides loading
                    // and reports an error without sending the login.
                    if (errorCode == 0) {
                        // Sends the literal "password" as the second argument along with the
                        // stored delivery token. When that token is null or empty, deviceId is
                        // also filled from AppConfig.
                        LoginReq loginReq = new LoginReq(userName, "password", password, "", AppConfig.getDeliveryToken());
                        if (TextUtils.isEmpty(AppConfig.getDeliveryToken())) {
                            loginReq.deviceId = AppConfig.getDeviceId();
                        }
                        mDataService.userLoginPost(dtoken, loginReq, new BaseSubscriber<LoginRes>(mView.context()) {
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
                            public void onNext(LoginRes loginRes) {
                                if (mView != null) {
                                    mView.hideLoading();
                                    // Only errCode "9999" reaches the securityRes checks; any
                                    // other code goes to onLoginFailed together with errMsg. The
                                    // three checks compare against distinct values, so at most one
                                    // fires. A securityRes that matches none of them leaves the
                                    // view with no call after hideLoading.
                                    if (TextUtils.equals("9999", loginRes.errCode)) {
                                        if (loginRes.securityRes.equals("accept")) {
                                            mView.onLoginSuccess(loginRes);
                                        }
                                        if (loginRes.securityRes.equals("validate")) {
                                            //进行二次验证
                                            VerifyIdentityService verifyIdentityService = (VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
                                            // If the verify service is not available, the validate
                                            // case stops here and sends no message to the view.
                                            if (verifyIdentityService != null) {
                                                // The listener keeps this reply's security_id so it
                                                // can ask the server to confirm the risk decision
                                                // after verification succeeds. verify_id is used
                                                // only to start the verification.
                                                mVerifyIdentityListener listener = new mVerifyIdentityListener(loginRes.security_id);
                                                verifyIdentityService.startVerifyByVerifyId(loginRes.verify_id, null, null, null, listener);
                                            }
                                        }
                                        if (loginRes.securityRes.equals("reject")) {
                                            //进行风险阻止操作
                                            mView.onError("帐号存在风险，暂时无法登录");
                                        }
                                    } else {
                                        mView.onLoginFailed(loginRes.errCode, loginRes.errMsg);
                                    }
                                }
                            }
                        });
                    } else {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onError("指纹认证失败");
                        }
                    }
                }
            });
        }
    }

    @Override
    void getAliPayQuickLoginSign() {
        // First step of the quick login chain. On success it only stores the sign and calls
        // getAliPayQuickSignSuccess; aliPayQuickLogin later reads the stored sign.
        mDataService.getAlipayQuickLoginSign(new BaseSubscriber<AlipayQuickLoginSignRes>(mView.context()) {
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
            public void onNext(AlipayQuickLoginSignRes alipayQuickLoginSignRes) {
                if (mView != null) {
                    // A non-"9999" reply leaves mAliPaySign unchanged, so an earlier sign, if any,
                    // is kept.
                    if (TextUtils.equals("9999", alipayQuickLoginSignRes.errCode)) {
                        mAliPaySign = alipayQuickLoginSignRes.sign;
                        mView.getAliPayQuickSignSuccess();
                    } else {
                        mView.showMsg(alipayQuickLoginSignRes.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void aliPayQuickLogin(AuthTask mAuthTask) {
        // Runs the Alipay authorization with the stored sign. If getAliPayQuickLoginSign has not
        // succeeded yet, mAliPaySign is still null at this point.
        mDataService.alipayQuickLogin(mAuthTask, mAliPaySign, new BaseSubscriber<Map>(mView.context()) {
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
            public void onNext(Map map) {
                AuthResult authResult = new AuthResult(map, true);
                String resultStatus = authResult.getResultStatus();
                if (mView != null) {
                    // Both checks must pass. For example, resultStatus "9000" with resultCode
                    // "202" is still reported as an authorization failure and leaves mAuthCode
                    // unchanged.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        mAuthCode = authResult.getAuthCode();
                        mView.aliPayQuickLoginSuccess();
                    } else {
                        mView.onError("授权失败");
                    }
                }
            }
        });
    }

    @Override
    void userQuickLogin(String deviceId) {
        // As in onUserLogin, nothing is requested while no view is attached.
        if (mView != null) {
            mView.showLoading();
            DeviceTokenClinetService mDeviceTokenClinetService = (DeviceTokenClinetService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(DeviceTokenClinetService.class.getName());
            //初始化DToken
            mDeviceTokenClinetService.initToken("YOUR_APP_NAME", "YOUR_APP_KEY", (dtoken, errorCode) -> {
                if (errorCode == 0) {

                    // Sends the auth code from aliPayQuickLogin, the given device id and the
                    // literal "alipay". The reply is handled as in onUserLogin, except that
                    // success goes to quickLoginSuccess and a non-"9999" code goes to showMsg
                    // instead of onLoginFailed.
                    mDataService.userQuickLogin(dtoken, mAuthCode, deviceId, "alipay", new BaseSubscriber<QuickLoginRes>(mView.context()) {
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
                        public void onNext(QuickLoginRes loginRes) {
                            if (mView != null) {
                                mView.hideLoading();
                                if (TextUtils.equals("9999", loginRes.errCode)) {
                                    if (loginRes.securityRes.equals("accept")) {
                                        mView.quickLoginSuccess(loginRes);
                                    }
                                    if (loginRes.securityRes.equals("validate")) {
                                        //进行二次验证
                                        VerifyIdentityService verifyIdentityService = (VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
                                        if (verifyIdentityService != null) {
                                            // Uses the same listener as password login, so a
                                            // verified quick login ends in onLoginSuccess with a
                                            // LoginRes rather than in quickLoginSuccess.
                                            mVerifyIdentityListener listener = new mVerifyIdentityListener(loginRes.security_id);
                                            verifyIdentityService.startVerifyByVerifyId(loginRes.verify_id, null, null, null, listener);
                                        }
                                    }
                                    if (loginRes.securityRes.equals("reject")) {
                                        //进行风险阻止操作
                                        mView.onError("帐号存在风险，暂时无法登录");
                                    }
                                } else {
                                    mView.showMsg(loginRes.errMsg);
                                }
                            }
                        }
                    });
                } else {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.onError("指纹认证失败");
                    }
                }
            });
        }
    }

    @Override
    public void getCustomerInfo() {
        // Profile lookup that is independent of the login flows and needs no device token.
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
                        // Other codes are passed to ResultService with the view's context instead
                        // of being shown directly.
                        ResultService.handleErrorResult(mView.context(), getUserInfoRes.errCode);
                    }
                }
            }
        });
    }

    /**
     * Inner, non-static class, so it can reach the mView and mDataService of the presenter that
     * created it. A new instance is made for each validate reply, and each one holds that reply's
     * security_id.
     */
    class mVerifyIdentityListener implements VIListenerByVerifyId {

        String security_id;

        public mVerifyIdentityListener(String _security_id) {
            security_id = _security_id;
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onVerifyResult(String verify_id, String securityId, String bizReqSN, VerifyIdentityResult verifyIdentityResult) {

            Log.d(TAG, "onVerifyResult: " + verify_id + "," + securityId + "," + bizReqSN + "," + verifyIdentityResult.getCode() + "," + verifyIdentityResult.getMessage());

            // With no view attached, the result is only logged above.
            if (mView == null) {
                return;
            }
            // Only code "1000" leads to the risk-confirm call. That call uses the security_id
            // captured at construction, not the securityId passed to this method. Any other code
            // shows the code and message joined by a comma, so code C with message M appears as
            // "C,M".
            if (verifyIdentityResult.getCode().equals("1000")) {
                Log.d(TAG, "开始调用接口  进行风险二次确认");
                //验证成功 ，调用风险二次确认接口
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
                                    // Copies the confirm reply into a LoginRes so the view gets
                                    // the same type as a direct accept. verify_id and security_id
                                    // are set to empty strings because verification is already
                                    // done.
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
                                // In this reply only accept and reject are handled; a validate
                                // result here gives the view no further call.
                                if (loginRiskConfirmRes.securityRes.equals("reject")) {
                                    //进行风险阻止操作
                                    mView.onError("帐号存在风险，暂时无法登录");
                                }
                            } else {
                                // A non-"9999" confirm reply goes to onLoginFailed even when the
                                // flow began as a quick login.
                                mView.onLoginFailed(loginRiskConfirmRes.errCode, loginRiskConfirmRes.errMsg);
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

            } else {
                mView.onError(verifyIdentityResult.getCode() + "," + verifyIdentityResult.getMessage());
            }


        }
    }
}
