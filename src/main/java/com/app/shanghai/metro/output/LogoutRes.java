/*
 * Carries only an error code and message for a logout request.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class LogoutRes {
    public String errCode;
    public String errMsg;

    public LogoutRes () {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
