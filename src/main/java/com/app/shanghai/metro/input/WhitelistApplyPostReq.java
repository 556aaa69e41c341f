/*
 * Wraps a WhitelistApplyReq as the request body; the field stays null until a caller assigns it.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class WhitelistApplyPostReq {
    public WhitelistApplyReq _requestBody;

    public WhitelistApplyPostReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
