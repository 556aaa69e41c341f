/*
 * Eight public string fields, adding securityRes, security_id, verify_id and loginKey to the
 * errCode, errMsg, authToken and loginResultCode set; all start null.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class QuickLoginRes {
    public String errCode;
    public String errMsg;
    public String securityRes;
    public String security_id;
    public String verify_id;
    public String loginKey;
    public String authToken;
    public String loginResultCode;

    public QuickLoginRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
