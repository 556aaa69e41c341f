package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Carries the reply to a login risk confirmation: a security result, an auth token, a login key
 * and a result code.
 */
public class LoginRiskConfirmRes {
    public String errCode;
    public String errMsg;
    public String securityRes;
    public String authToken;
    public String loginKey;
    public String loginResultCode;

    public LoginRiskConfirmRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
