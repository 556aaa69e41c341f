/*
 * Carries the outcome of a certification. certifyResult is a boxed Boolean, so it can be null as
 * well as true or false.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 认证结果输出对象
 */
public class CertifyResultRes {
    public String errCode;
    public String errMsg;
    public Boolean certifyResult;

    public CertifyResultRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
