/*
 * Plain data holder with public errCode, errMsg and orderStr strings; the no-argument constructor
 * assigns none of them, so each stays null until a caller sets it.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MetroTradeCreateRes {
    public String errCode;
    public String errMsg;
    public String orderStr;    // 唤起支付宝的订单信息

    public MetroTradeCreateRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
