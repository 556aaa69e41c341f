/*
 * Carries a login reply: an auth token, a security result, verify and security ids, and a login
 * result code, beside an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 登录输出对象
 */
public class LoginRes {
    public String errCode;
    public String errMsg;
    public String authToken;
    public String securityRes;
    public String verify_id;
    public String security_id;

    public String loginResultCode;

    public LoginRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
