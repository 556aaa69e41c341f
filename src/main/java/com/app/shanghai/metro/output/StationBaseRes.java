/*
 * Holds errCode and errMsg together with baseList, a List of BaseInfo objects that the constructor
 * leaves null.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class StationBaseRes {
    public String errCode;
    public String errMsg;
    public List<BaseInfo> baseList;

    public StationBaseRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
