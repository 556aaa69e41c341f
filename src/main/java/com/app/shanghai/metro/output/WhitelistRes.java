/*
 * Reports whether the user is on the whitelist, with an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class WhitelistRes{
  public String applyStatus;//白名单状态(Y-白名单用户，N-非白名单用户)
  public String errCode;//错误代码 为0时，标识操作成功
  public String errMsg;//错误原因

  public WhitelistRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
