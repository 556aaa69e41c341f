/*
 * Wraps one MetroPayAccountInfo with an error code and message. The nested object has its own
 * errCode and errMsg fields as well.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MetroPayAccountInfoRes {
    public String errCode;
    public String errMsg;
    public MetroPayAccountInfo metroPayAccountInfo;

    public MetroPayAccountInfoRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
