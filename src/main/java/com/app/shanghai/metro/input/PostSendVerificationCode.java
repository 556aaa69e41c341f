/*
 * Wraps a MobileVerifReq, a mobile number plus a type code, as the body of a request that sends a
 * verification code.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostSendVerificationCode {

    public MobileVerifReq _requestBody;

    public PostSendVerificationCode(MobileVerifReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
