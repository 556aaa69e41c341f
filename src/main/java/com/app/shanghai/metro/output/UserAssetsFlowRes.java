/*
 * Carries the list of asset flow entries from the server with its error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class UserAssetsFlowRes{
  /**
   * Entries are UserAssetsFlowModel objects, whose compareTo can order them by month.
   */
  public ArrayList<UserAssetsFlowModel> userAssetsList;
  public String errCode;//错误代码 为0时，标识操作成功
  public String errMsg;//错误原因

  public UserAssetsFlowRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
