/*
 * Holds one running direction of a line as strings, including the next and last stations, the run
 * status, nearest arrivals and service hours. It is Serializable, so it can be stored inside
 * serialized parent objects.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class Direction implements Serializable {
    public String lineNo;
    public String directionName;
    public String upDown;
    public String nextStName;
    public String lastStName;
    public String runStatus;
    public String runInfo;
    public String near1st;
    public String near2nd;
    public String startTime;
    public String endTime;

    public Direction() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
