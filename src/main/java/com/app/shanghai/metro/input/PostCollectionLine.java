/*
 * Wraps a CollectLineReq as the request body for a line collection call, storing the reference
 * passed to the constructor.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostCollectionLine {
    public CollectLineReq _requestBody;

    public PostCollectionLine(CollectLineReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
