/*
 * Wraps a TravelFlowReq as the body of a batch upload request; the body stays null until a caller
 * assigns it.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MetropayTravelflowbatchuploadPostReq {

    public TravelFlowReq _requestBody;

    public MetropayTravelflowbatchuploadPostReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
