/*
 * Carries the reply to a risk confirmation made while resetting a password: an error code, a
 * message and a security result string.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class ForgetPwdRiskConfirmRes {
    public String errCode;
    public String errMsg;
    public String securityRes;

    public ForgetPwdRiskConfirmRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
