package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class SubmitMetroPayTradeReq {

    public TradeResultPost _requestBody;

    public SubmitMetroPayTradeReq(TradeResultPost _requestBody) {
        // Wraps one TradeResultPost, whose only field is a content string.
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
