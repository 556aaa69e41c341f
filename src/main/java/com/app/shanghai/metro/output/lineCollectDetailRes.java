/*
 * Describes a saved line in full: transit info, notices, duration, cost, transit point, segments,
 * walking distance and reminder settings, with an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class lineCollectDetailRes{
   public String transitInfo;
   public List<Notice> noticeList;
   public String duration;
   public String cost;
   public String reminderTime;
   public String transitPoint;
   public String collectName;
   /**
    * Segment and Notice come from this package; either list stays null when it is absent.
    */
   public List<Segment> segmentList;
   public String collectDesc;
   public String departureTime;
   public String errCode;//错误代码 为0时，标识操作成功
   public String lineStr;
   public String walkingDistance;
   public String errMsg;//错误原因
   /**
    * Kept as a string, the same as in lineCollect.
    */
   public String isReminder;

   public lineCollectDetailRes() {
      if (Boolean.FALSE) {
         Log.v("hackbyte ", ClassVerifier.class.toString());
      }
   }
}
