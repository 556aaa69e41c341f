/*
 * Carries a set of temporary access credentials with their expiration, plus an error code and
 * message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class appOssTokenRes{
  public String accessKeyId;
  public String accessKeySecret;
  /**
   * The expiration is held as text, not as a parsed time.
   */
  public String expiration;
  public String securityToken;
  public String errCode;//错误代码 为0时，标识操作成功
  public String errMsg;//错误原因

  public appOssTokenRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
