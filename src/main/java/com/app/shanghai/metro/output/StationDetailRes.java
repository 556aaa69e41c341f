/*
 * Holds a station's string details plus three lists of Service, Line and BaseInfo objects.
 * isCollected is held as a String rather than a boolean, and every field starts null.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class StationDetailRes {
    public String errCode;
    public String errMsg;
    public String stName;
    public String stNameEn;
    public String lineStr;
    public String isCollected; // 是否是已收藏站点
    public String stationCollectId;
    public ArrayList<Service> serviceList;
    public ArrayList<Line> lineList;
    public ArrayList<BaseInfo> baseList;

    public StationDetailRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
