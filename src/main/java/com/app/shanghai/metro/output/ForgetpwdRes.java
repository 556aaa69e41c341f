/*
 * Carries a forgot-password reply with a security result plus security and verify ids, the last
 * two in snake_case field names.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class ForgetpwdRes {
    public String errCode;
    public String errMsg;
    public String securityRes;
    public String security_id;
    public String verify_id;

    public ForgetpwdRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
