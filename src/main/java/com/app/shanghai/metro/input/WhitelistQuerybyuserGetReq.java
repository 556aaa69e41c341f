/*
 * Holds one actionCode string as a query value, the same field that WhitelistApplyReq sends in a
 * request body.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class WhitelistQuerybyuserGetReq {
    public String actionCode;//操作Code	1表示隐私协议弹窗时接入	String

    public WhitelistQuerybyuserGetReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
