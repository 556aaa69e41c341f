/*
 * Carries a line's running info: service start and end times and the two nearest arrivals, as
 * strings beside an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetLineRunInfoRes {
    public String errCode;
    public String errMsg;
    public String startTime;
    public String endTime;
    public String near1st;
    public String near2nd;

    public GetLineRunInfoRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
