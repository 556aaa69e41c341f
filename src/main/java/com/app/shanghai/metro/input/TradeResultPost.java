/*
 * Holds one content string, passed to the constructor, which SubmitMetroPayTradeReq wraps as its
 * request body.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class TradeResultPost {
    public String content;

    public TradeResultPost(String content) {
        this.content = content;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
