package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so the noticeList and directionList elements must be Serializable too. Direction
 * and Notice are.
 */
public class Line implements Serializable {
    public String lineNo;
    public String lineName;
    public String lineNameEn;
    public String lineColor;
    public String lineNameShort;
    public String stName;
    public String lineState;
    public String lineType;
    public ArrayList<Notice> noticeList;
    public ArrayList<Direction> directionList;

    public Line() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
