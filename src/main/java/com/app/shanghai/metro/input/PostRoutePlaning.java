/*
 * Wraps a RoutePlaningReq, the parcelable origin-to-destination query, as the body of a route
 * planning request, storing the reference directly.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostRoutePlaning {

    public RoutePlaningReq _requestBody;

    public PostRoutePlaning(RoutePlaningReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
