/*
 * Carries the list of InfoType categories together with an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class InfoTypeListRes {
    public String errCode;
    public String errMsg;

    public ArrayList<InfoType> infoTypeList;

    public InfoTypeListRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


}
