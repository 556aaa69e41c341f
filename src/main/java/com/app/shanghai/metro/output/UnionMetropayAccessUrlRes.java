/*
 * Returns a page URL together with an error code and message for the caller to check.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class UnionMetropayAccessUrlRes {
    public String errCode;
    public String errMsg;

    /**
     * Null until set; the URL is held exactly as given.
     */
    public String unionPageUrl;

    public UnionMetropayAccessUrlRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
