/*
 * Holds errCode, errMsg, loginResultCode and authToken as public strings, none of which the
 * constructor assigns.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class RegisterRes {
    public String errCode;
    public String errMsg;
    public String loginResultCode;
    public String authToken;

    public RegisterRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
