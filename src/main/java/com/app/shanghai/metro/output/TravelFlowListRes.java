/*
 * Holds errCode and errMsg, nullable Integer total and totalPage counts, and travelFlowList, a
 * List of TravelFlowModel entries.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class TravelFlowListRes {
    public String errCode;
    public String errMsg;
    public Integer total;
    public Integer totalPage;
    public List<TravelFlowModel> travelFlowList;

    public TravelFlowListRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
