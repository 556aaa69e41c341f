/*
 * Returns an identity token along with an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class commonRes{
  public String authToken;//身份token
  public String errCode;//错误代码 为0时，标识操作成功
  public String errMsg;//错误原因

  public commonRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
