/*
 * Request body for collecting a station: the constructor maps its first argument to collectFlag
 * and its second to collectType, then copies name, description and location unchanged.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class CollectStationReq {
    public String collectName ;
    public String collectDesc ;
    public String location ;
    public String collectFlag ;
    public String collectType ;
    /**
     * Unlike CollectModReq, no codes are fixed here; the caller supplies both the flag and the
     * type.
     */
    public CollectStationReq(String flag , String type , String collectName , String collectDesc , String location){
        this.collectFlag = flag ;
        this.collectType = type ;
        this.collectName = collectName ;
        this.collectDesc = collectDesc ;
        this.location = location ;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
