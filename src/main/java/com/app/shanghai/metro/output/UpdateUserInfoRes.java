/*
 * Carries only the error code and message that come back after a user info update.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class UpdateUserInfoRes {
  public String errCode;
  public String errMsg;

  public UpdateUserInfoRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
