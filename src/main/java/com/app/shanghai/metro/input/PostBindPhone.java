/*
 * Wraps a QuickLoginBindReq, which pairs a login key with a mobile number and verification code,
 * as the body of a phone-binding request.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostBindPhone {

    public QuickLoginBindReq _requestBody;

    public PostBindPhone(QuickLoginBindReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
