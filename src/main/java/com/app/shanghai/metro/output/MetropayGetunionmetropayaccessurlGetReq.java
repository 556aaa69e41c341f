/*
 * Carries four public strings, mobile, certIdNo, realName and pageType, that callers set directly;
 * the constructor assigns nothing, so unset fields stay null.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MetropayGetunionmetropayaccessurlGetReq {
    public String mobile;
    public String certIdNo;
    public String realName;
    public String pageType;

    public MetropayGetunionmetropayaccessurlGetReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
