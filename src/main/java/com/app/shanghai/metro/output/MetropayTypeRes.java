/*
 * Pairs errCode and errMsg with an ArrayList of MetropayType entries; the constructor does not
 * create the list, so it stays null until assigned.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class MetropayTypeRes {
    public String errCode;
    public String errMsg;
    public ArrayList<MetropayType> metropayTypeList;

    public MetropayTypeRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
