/*
 * Holds six strings for saving a line: name, description, transit number, reminder flag, reminder
 * time and departure time.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class collectLineReq{
   /**
    * All six parameters are strings taken by position, so a call that swaps two of them still
    * compiles and fills the wrong fields.
    */
   public collectLineReq(String collectName,String collectDesc,String transitNo,String isReminder,String reminderTime,String departureTime
){ this.collectName=collectName  ; this.collectDesc=collectDesc ; this.transitNo=transitNo ; this.isReminder=isReminder ; this.reminderTime=reminderTime;this.departureTime=departureTime;
      if (Boolean.FALSE) { Log.v("hackbyte ", ClassVerifier.class.toString()); }}
  public String collectName;
  public String collectDesc;
  public String transitNo;
  /**
   * A string, not a boolean, so its values come from whatever the caller passes.
   */
  public String isReminder;
  public String reminderTime;
  public String departureTime;
}
