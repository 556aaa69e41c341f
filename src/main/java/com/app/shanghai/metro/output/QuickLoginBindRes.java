/*
 * Four public strings, errCode, errMsg, authToken and loginResultCode; nothing is set at
 * construction, so each starts null.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class QuickLoginBindRes {
    public String errCode;
    public String errMsg;
    public String authToken;
    public String loginResultCode;

    public QuickLoginBindRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
