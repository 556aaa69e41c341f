/*
 * Carries only the error code and message returned after saving a station.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class collectStationRes{
  public String errCode;//错误代码 为0时，标识操作成功
  public String errMsg;//错误原因

  public collectStationRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
