/*
 * List item that carries an item type and a list of stations. getItemType lets a multi-item
 * adapter choose the row layout for each entry.
 */
package com.app.shanghai.metro.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.output.Station;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class LineStationBean implements MultiItemEntity {

    /**
     * The four item types. The constructor does not check that itemType is one of them.
     */
    public static final int Single = 1;
    public static final int Double = 2;
    public static final int topRing = 3;
    public static final int bottomRing = 4;
    private int itemType;
    private ArrayList<Station> mStationList;

    /**
     * The list is kept by reference, so later changes the caller makes show up here.
     */
    public LineStationBean(int itemType, ArrayList<Station>stationList){
        this.itemType = itemType;
        this.mStationList = stationList;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ArrayList<Station> getStationList() {
        return mStationList;
    }

    public void setStationList(ArrayList<Station> stationList) {
        mStationList = stationList;
    }
}
