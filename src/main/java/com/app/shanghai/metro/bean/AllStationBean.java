/*
 * Serializable holder for a station list that stays null until set. The list is stored and
 * returned by reference, and serializing it only works if Station is serializable too.
 */
package com.app.shanghai.metro.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.output.Station;

import java.io.Serializable;
import java.util.ArrayList;

public class AllStationBean implements Serializable {
    private ArrayList<Station> allStationList;

    public AllStationBean() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public ArrayList<Station> getAllStationList() {
        return allStationList;
    }

    public void setAllStationList(ArrayList<Station> allStationList) {
        this.allStationList = allStationList;
    }
}
