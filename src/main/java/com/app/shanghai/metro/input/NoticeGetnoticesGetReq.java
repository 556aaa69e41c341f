/*
 * Holds query values for fetching notices: a line number, a station name and a display type, all
 * passed to the constructor as strings and stored as given.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class NoticeGetnoticesGetReq {

    public String lineNo;

    public String stName;

    public String showType;

    public NoticeGetnoticesGetReq(String lineNo, String stName, String showType) {
        this.lineNo = lineNo;
        this.stName = stName;
        this.showType = showType;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
