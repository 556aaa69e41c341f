/*
 * Extends BaseResult with a hidden-data string; the private two-argument constructor sets type and
 * text, and the public one chains to it before storing the hidden data.
 */
package com.taobao.ma.qr.result;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.taobao.ma.common.model.BaseResult;
import com.taobao.ma.common.model.MaType;

/** 
 * 包含TB防伪信息的结果
 */
public final class AntiFakeResult extends BaseResult {
    /**
     * Stays null if the constructor is given null; nothing else assigns it.
     */
    private String hiddenData;

    private AntiFakeResult(MaType type, String text) {
        super(type, text);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Delegating through this(type, text) keeps base setup in one place.
     */
    public AntiFakeResult(MaType type, String text,String hiddenData) {
        this(type, text);
        this.hiddenData = hiddenData;
    }

    public String getHiddenData() {
        return hiddenData;
    }

}
