/*
 * Describes one travel type: its id, name, whether it is open, its description, logo and tip text,
 * a credit authorization link, and code and status labels.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class TravelTypeModel {
   public String configId;//主键
   public String configName;//配置名称
   /**
    * Plain boolean, so it reads false when the value is never set.
    */
   public boolean isOpen; //是否开通
   public String configDesc;//配置介绍
   public String logo;//logo图片链接
   public String tips;//提示文字
   public String tipsLogo;//提示文字的样式标识：NORMAL：简单提示语；NOTIFY：通知类提示；LINK:具有跳转关系的提示；
   public String creditAuthLink;//征信授权链接
   public String code;//标签 0：未开通，1：市民出游；2：免押金乘车
   public String statusCode;//状态标签
   public String statusLabel;//状态标签

   public TravelTypeModel() {
      if (Boolean.FALSE) {
         Log.v("hackbyte ", ClassVerifier.class.toString());
      }
   }
}
