/*
 * Holds four strings, all set by the only constructor.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class RouteGetlineruninfoGetReq {
    public String lineNo;
    public String nameShort;
    public String lastStName;
    public String departureStop;

    /**
     * Arguments map to fields by position: lineNo, nameShort, lastStName, then departureStop.
     * Because all four are Strings, swapping two arguments still compiles but stores the values in
     * the wrong fields.
     */
    public RouteGetlineruninfoGetReq(String lineNo, String nameShort, String lastStName, String departureStop) {
        this.lineNo = lineNo;
        this.nameShort = nameShort;
        this.lastStName = lastStName;
        this.departureStop = departureStop;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
