/*
 * Holds the reply to a quick-login sign request: an error code, an error message and the returned
 * sign string, filled in from outside through public fields.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class AlipayQuickLoginSignRes {

    public String errCode;
    public String errMsg;
    public String sign;

    public AlipayQuickLoginSignRes() {
        // Boolean.FALSE unboxes to false, so this log call never runs and construction only sets
        // defaults.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
