/*
 * Describes one asset flow entry with its order, amount, dates, year and month, and lets entries
 * be sorted by month.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class UserAssetsFlowModel implements Comparable<UserAssetsFlowModel>{
   public String assetsFlowId;
  public String orderType;
  public String orderTitle;
  public String orderStatus;
  public String payAmount;
  public String payDate;
  public String busiDay;
  public Integer year;
  public Integer month;
 /**
  * Sorts by month, newest first: if this.month is 3 and o.month is 5, then 5.compareTo(3) is
  * positive, so month 5 sorts first. Year is not used, and a null month on either entry throws.
  */
 @Override public int compareTo(UserAssetsFlowModel o) {return o.month.compareTo(this.month);}
  public String time;

  public UserAssetsFlowModel() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
