/*
 * Holds one actionCode string for a whitelist apply request, which WhitelistApplyPostReq wraps as
 * its body.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class WhitelistApplyReq {
    public String actionCode;//操作Code	1表示隐私协议弹窗时接入	String

    public WhitelistApplyReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
