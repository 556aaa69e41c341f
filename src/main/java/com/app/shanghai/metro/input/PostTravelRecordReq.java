/*
 * Wraps a TravelRecordReq list holder as a request body, left null until a caller assigns the
 * field.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostTravelRecordReq {
    public TravelRecordReq _requestBody;

    public PostTravelRecordReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
