/*
 * Carries the list of travel types from the server with its error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class TravelTypeRes {
   /**
    * Null until set; each entry is a TravelTypeModel, kept in list order.
    */
   public ArrayList<TravelTypeModel> travelTypeList;
   public String errCode;//错误代码 为0时，标识操作成功
   public String errMsg;//错误原因

   public TravelTypeRes() {
      if (Boolean.FALSE) {
         Log.v("hackbyte ", ClassVerifier.class.toString());
      }
   }
}
