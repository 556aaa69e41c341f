/*
 * Carries a list of Station entries together with an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class GetStationsRes {
    public String errCode;
    public String errMsg;
    public ArrayList<Station> stList;

    public GetStationsRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
