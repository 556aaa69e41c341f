/*
 * Holds only an errCode and errMsg string pair, both null after construction.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MobileVerifRes {
    public String errCode;
    public String errMsg;

    public MobileVerifRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
