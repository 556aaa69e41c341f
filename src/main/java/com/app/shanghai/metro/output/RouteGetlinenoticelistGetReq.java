/*
 * Holds one lineStr, set by the only constructor; with no no-argument constructor, each instance
 * gets its value, possibly null, when it is created.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class RouteGetlinenoticelistGetReq {

    public String lineStr;

    public RouteGetlinenoticelistGetReq(String lineStr) {
        this.lineStr = lineStr;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
