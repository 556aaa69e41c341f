/*
 * Holds five strings for saving a station: flag, type, name, description and location.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class collectStationReq{
   /**
    * Parameters come in the order flag, type, name, description, location. The body assigns them
    * in a different order, but each value lands in its matching field.
    */
   public collectStationReq(String collectFlag,String collectType,String collectName,String collectDesc,String location
){ this.collectFlag=collectFlag  ; this.collectType=collectType ; this.collectName=collectName ; this.location=location ; this.collectDesc=collectDesc;
      if (Boolean.FALSE) { Log.v("hackbyte ", ClassVerifier.class.toString()); }}
  public String collectFlag;
  public String collectType;
  public String collectName;
  public String collectDesc;
  public String location;
}
