/*
 * Wraps a single TravelRecordBatchDeleteReq in _requestBody and holds no other state, so the body
 * stays null until a caller assigns it.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MetropayTravelrecordbatchdeletePostReq {
    public TravelRecordBatchDeleteReq _requestBody;

    public MetropayTravelrecordbatchdeletePostReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
