/*
 * Serializable record of one trip through the gates. It holds the gate, station and time for entry
 * and exit, plus a state and a remark. Every value is a string and is neither parsed nor checked.
 */
package com.app.shanghai.metro.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class MetroRideInfo implements Serializable {
    /**
     * Fixed serial version, so stored instances stay readable across compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 6321111553678580545L;
    private String inGatesId;
    private String inStation;
    /**
     * Times are held as text; a caller that compares or orders them has to parse them first.
     */
    private String inStationTime;
    private String outGatesId;
    private String outStation;
    private String outStationTime;
    private String state;
    /**
     * 备注
     */
    private String mark;

    /**
     * All eight fields start as null.
     */
    public MetroRideInfo() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public String getInStation() {
        return inStation;
    }

    public void setInStation(String inStation) {
        this.inStation = inStation;
    }

    public String getInStationTime() {
        return inStationTime;
    }

    public void setInStationTime(String inStationTime) {
        this.inStationTime = inStationTime;
    }

    public String getOutStation() {
        return outStation;
    }

    public void setOutStation(String outStation) {
        this.outStation = outStation;
    }

    public String getOutStationTime() {
        return outStationTime;
    }

    public void setOutStationTime(String outStationTime) {
        this.outStationTime = outStationTime;
    }

    public String getInGatesId() {
        return inGatesId;
    }

    public void setInGatesId(String inGatesId) {
        this.inGatesId = inGatesId;
    }

    public String getOutGatesId() {
        return outGatesId;
    }

    public void setOutGatesId(String outGatesId) {
        this.outGatesId = outGatesId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Covers every field except mark, so the remark never appears in the string form.
     */
    @Override
    public String toString() {
        return "MetroRideInfo [inGatesId=" + inGatesId
                + ", inStation=" + inStation + ", inStationTime=" + inStationTime
                + ", outGatesId=" + outGatesId + ", outStation=" + outStation
                + ", outStationTime=" + outStationTime + ", state=" + state + "]";
    }

}
