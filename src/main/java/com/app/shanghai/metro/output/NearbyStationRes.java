/*
 * Bundles errCode and errMsg with stList, an ArrayList of Station objects that stays null until a
 * caller assigns it.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class NearbyStationRes {
    public String errCode;
    public String errMsg;
    public ArrayList<Station> stList;

    public NearbyStationRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
