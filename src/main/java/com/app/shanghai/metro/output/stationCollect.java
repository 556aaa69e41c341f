/*
 * Holds one saved station: its location, name, description, ids, flag, type and modify time.
 * Unlike lineCollect, it does not implement Parcelable.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class stationCollect{
  public String location;
  public String collectName;
  public String collectDesc;
  public String stationCollectId;
  public String userId;
  public String collectFlag;
  public String gmtModify;
  public String collectType;

  public stationCollect() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
