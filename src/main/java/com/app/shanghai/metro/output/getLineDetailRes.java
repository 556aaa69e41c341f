/*
 * Describes one line: its number, names, type and colour, its list of stations and its notices,
 * with an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class getLineDetailRes{
  public String lineNo;
  public String lineName;
  public String lineNameEn;
  public String lineType;
  public String lineColor;
  /**
   * Station and Notice come from this package; either list stays null when it is not set.
   */
  public ArrayList<Station> stationList;
  public String lineNameShort;
  public ArrayList<Notice> noticeList;
  public String errCode;//错误代码 为0时，标识操作成功
  public String errMsg;//错误原因

  public getLineDetailRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
