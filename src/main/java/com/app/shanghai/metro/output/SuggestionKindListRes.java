/*
 * Holds errCode and errMsg plus suggestionKindList, a List of SuggestionKindModel entries that
 * stays null until assigned.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class SuggestionKindListRes {
    public String errCode;
    public String errMsg;
    public List<SuggestionKindModel> suggestionKindList;

    public SuggestionKindListRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
