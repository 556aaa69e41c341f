/*
 * Holds errCode, errMsg, navTitle, a suggestion's id, kind, content, date, contact name and
 * mobile, a list of image id strings and a list of ReplyModel replies; all fields start null.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class SuggestionRes {
    public String errCode;
    public String errMsg;
    public String navTitle; // 标题
    // 意见内容
    public String suggestionId;
    public String kindId;
    public String kindName;
    public String suggestionContent;
    public List<String> imgIdList;
    public String suggestionDate;
    public String contactName;
    public String contactMobile;
    public List<ReplyModel> replyList;

    public SuggestionRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
