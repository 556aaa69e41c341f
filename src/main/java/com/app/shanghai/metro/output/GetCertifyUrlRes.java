/*
 * Carries a certification URL returned with an error code and message, all as public strings.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetCertifyUrlRes {
    public String errCode;
    public String errMsg;
    public String url;

    public GetCertifyUrlRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
