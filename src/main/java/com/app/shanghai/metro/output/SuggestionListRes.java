/*
 * Holds errCode, errMsg, boxed total and totalPage counts that may be null, and suggestionList, a
 * List of SuggestionListModel entries.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class SuggestionListRes {
    public String errCode;
    public String errMsg;
    public Integer total;
    public Integer totalPage;
    public List<SuggestionListModel> suggestionList;

    public SuggestionListRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
