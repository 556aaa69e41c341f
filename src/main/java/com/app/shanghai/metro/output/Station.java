/*
 * Serializable record of one station, with string fields, two boolean flags and lists of Service
 * and Line objects. Serialization also needs every list element to be Serializable, which Service
 * is.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.ArrayList;

public class Station implements Serializable {
    public String stNo; // 站点编号
    public String stName;
    public String stNameEn;
    public String firstLetter; // 首字母
    public String pinyin; // 拼音
    public String nextStNo; // 线路下一站编号
    public String location;
    public String lines;
    public ArrayList<Service> serviceList; // 服务
    public ArrayList<Line> lineList;
    public String isTransfer;
    public String distance; // 距离
    public String isForked;// 是否分叉站
    /**
     * These plain booleans default to false, unlike the String flags isTransfer and isForked,
     * which default to null.
     */
    public boolean isFirst;
    public boolean isEnd;

    public Station() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
