/*
 * Holds one page of travel records returned by the server, with a total count and page count for
 * paging, plus an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class TravelRecordListRes {
   /**
    * Integer rather than int, so a missing count stays null, and unboxing it then throws.
    */
   public Integer total;
   public Integer totalPage;
   public List<TravelRecordModel> travelRecordList;
   public String errCode;//错误代码 为0时，标识操作成功
   public String errMsg;//错误原因

   public TravelRecordListRes() {
      if (Boolean.FALSE) {
         Log.v("hackbyte ", ClassVerifier.class.toString());
      }
   }
}
