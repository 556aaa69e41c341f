/*
 * Returns reminder entries, each one a lineCollect, with an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class getRemindListRes{
  public ArrayList<lineCollect> remindList;
  public String errCode;//错误代码 为0时，标识操作成功
  public String errMsg;//错误原因

  public getRemindListRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
