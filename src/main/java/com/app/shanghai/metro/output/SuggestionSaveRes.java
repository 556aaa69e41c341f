/*
 * Holds only errCode and errMsg strings; the constructor sets neither, so both start null.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class SuggestionSaveRes {
    public String errCode;
    public String errMsg;

    public SuggestionSaveRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
