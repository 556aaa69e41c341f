/*
 * Carries a list of Notice entries plus a line string and an int position, with an error code and
 * message. position starts at 0 until it is assigned.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class GetNoticesRes {
    public String errCode;
    public String errMsg;
    public ArrayList<Notice> noticeList;
    public String lineStr;
    public int position;

    public GetNoticesRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
