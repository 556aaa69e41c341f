/*
 * Holds a list of TravelFlowUploadModel entries for a batch upload;
 * MetropayTravelflowbatchuploadPostReq wraps it, and the list stays null until set.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class TravelFlowReq {

    public List<TravelFlowUploadModel> travelFlowModelList;

    public TravelFlowReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
