/*
 * Wraps a CollectStationReq as the request body for collecting a station; the constructor keeps
 * the caller's reference without copying it.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostCollectStation {

    public CollectStationReq _requestBody;

    public PostCollectStation(CollectStationReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
