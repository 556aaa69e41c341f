/*
 * Holds push settings: whether pushes are allowed, a do-not-disturb flag with its start and end
 * times, and an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class getPushConfigRes{
  public String allowed;
  public String noDisturb;
  /**
   * Start and end times are kept as text, not as parsed times.
   */
  public String startTime;
  public String endTime;
  public String errCode;//错误代码 为0时，标识操作成功
  public String errMsg;//错误原因

  public getPushConfigRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
