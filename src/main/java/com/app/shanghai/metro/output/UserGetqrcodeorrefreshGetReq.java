/*
 * Holds three device details passed in at construction: brand name, app version and system
 * version.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class UserGetqrcodeorrefreshGetReq{
   /**
    * All three parameters are strings taken by position, so passing them in the wrong order
    * compiles without error.
    */
   public UserGetqrcodeorrefreshGetReq(String brandName,String appVersion,String deviceSystemVersion
){ this.brandName=brandName  ; this.appVersion=appVersion ; this.deviceSystemVersion=deviceSystemVersion ;
      if (Boolean.FALSE) { Log.v("hackbyte ", ClassVerifier.class.toString()); }}
  public String brandName;
  public String appVersion;
  public String deviceSystemVersion;
}
