/*
 * Request body for changing a collection entry, with three constructors for three cases: a line
 * reminder update, a station entry with a fixed flag of "03", and a station entry whose flag comes
 * from the caller. Fields that a constructor does not set stay null.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class CollectModReq {
    public String location ;
    public String collectDesc,collectName ;
    public String type,collectType,collectFlag ;
    public String stationCollectId ;
    public String lineCollectId ;
    public String reminderTime ;
    /**
     * Line case: only the line id, type and reminder time are set, and no constructor pairs
     * lineCollectId with a name or location.
     */
    public CollectModReq(String lineCollectId , String type , String remindTime){
        this.lineCollectId = lineCollectId ;
        this.type = type ;
        this.reminderTime = remindTime ;
    }
    /**
     * Differs from the five-argument constructor only in collectFlag, fixed at "03" here, and
     * collectType, "01" here versus "02" there.
     */
    public CollectModReq(String stationCollectId , String collectName , String collectDesc , String location){
        this.stationCollectId = stationCollectId ;
        this.collectFlag = "03" ;
        this.collectType = "01" ;
        this.type = "01" ;
        this.collectName = collectName ;
        this.collectDesc = collectDesc ;
        this.location = location ;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The second argument becomes collectFlag, not type, which stays "01"; for example passing
     * "02" gives collectFlag "02", collectType "02" and type "01".
     */
    public CollectModReq(String stationCollectId , String type , String collectName,String collectDesc,String location){
        this.stationCollectId = stationCollectId ;
        this.collectFlag = type ;
        this.collectType = "02" ;
        this.type = "01" ;
        this.collectName = collectName        ;
        this.collectDesc = collectDesc ;
        this.location = location ;
    }
}
