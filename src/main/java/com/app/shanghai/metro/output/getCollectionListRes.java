/*
 * Returns two lists of saved items, one of stations and one of lines, with an error code and
 * message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class getCollectionListRes{
  public ArrayList<stationCollect> stationCollectList;
  /**
   * The lineCollect entries are Parcelable; the stationCollect entries are not.
   */
  public ArrayList<lineCollect> lineCollectList;
  public String errCode;//错误代码 为0时，标识操作成功
  public String errMsg;//错误原因

  public getCollectionListRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
