/*
 * Returns a plan's notices and segments, together with run info, run status, and an error code and
 * message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class planingDetailRes{
  public List<Notice> noticeList;
  public List<Segment> segmentList;
  public String runInfo;
  public String errCode;//错误代码 为0时，标识操作成功
  public String errMsg;//错误原因
  public String runStatus;

  public planingDetailRes() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
