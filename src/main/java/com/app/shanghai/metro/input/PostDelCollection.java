/*
 * Wraps a CollectionDelReq as the request body for a delete-collection call; the constructor
 * stores the given reference as is.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostDelCollection {

    public CollectionDelReq _requestBody;

    public PostDelCollection(CollectionDelReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
