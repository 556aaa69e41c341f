/*
 * Carries a page of Info items with an error code and message. totalPage is a string, so callers
 * must parse it before comparing page numbers.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.ArrayList;

public class InfoRes implements Serializable {
    public String errCode;
    public String errMsg;
    public String totalPage;
    public ArrayList<Info> infoList;

    public InfoRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
