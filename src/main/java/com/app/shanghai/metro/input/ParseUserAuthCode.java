/*
 * Wraps a QuickLoginReq as the request body, the same body type PostQuickLogin holds; the
 * constructor stores the given reference directly.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class ParseUserAuthCode {

    public QuickLoginReq _requestBody;

    public ParseUserAuthCode(QuickLoginReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
