/*
 * Wraps a CollectModReq as the request body for a collection change call; the constructor stores
 * the given reference as is.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostModCollection {

    public CollectModReq _requestBody;

    public PostModCollection(CollectModReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
