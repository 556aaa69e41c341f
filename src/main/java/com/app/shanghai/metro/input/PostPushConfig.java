/*
 * Wraps a PushConfigReq, with its allow, do-not-disturb and time-window strings, as the body of a
 * push settings request.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostPushConfig {

    public PushConfigReq _requestBody;

    public PostPushConfig(PushConfigReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
