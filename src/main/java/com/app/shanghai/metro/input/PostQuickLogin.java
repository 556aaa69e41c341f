/*
 * Wraps a QuickLoginReq, with its auth code, device id and login source, as the body of a quick
 * login request.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostQuickLogin {

    public QuickLoginReq _requestBody;

    public PostQuickLogin(QuickLoginReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
