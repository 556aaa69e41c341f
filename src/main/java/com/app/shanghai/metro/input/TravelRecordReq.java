/*
 * Holds a list of TravelRecordModel entries from the output package; PostTravelRecordReq wraps it,
 * and the list is null until assigned.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.output.TravelRecordModel;

import java.util.List;

public class TravelRecordReq {
    public List<TravelRecordModel> travelRecordModelList;

    public TravelRecordReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
