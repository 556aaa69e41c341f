/*
 * Holds replyId, replyContent, replyDate and replyImgIdList, a list of string ids; SuggestionRes
 * keeps a List of these in its replyList.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class ReplyModel {
    public String replyId;
    public String replyContent;
    public ArrayList<String> replyImgIdList;
    public String replyDate;

    public ReplyModel() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
