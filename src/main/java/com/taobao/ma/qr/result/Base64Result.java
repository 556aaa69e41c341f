/*
 * Extends BaseResult with a Base64 string; the public constructor chains to the private one for
 * type and text, then stores the encoded data.
 */
package com.taobao.ma.qr.result;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.taobao.ma.common.model.BaseResult;
import com.taobao.ma.common.model.MaType;

/** 
 * 包含Base64编码数据的结果
 */
public final class Base64Result extends BaseResult {
    /**
     * Set once by the public constructor.
     */
    private String encodedData;
    
    /**
     * Private, so every instance also gets encodedData from the public constructor.
     */
    private Base64Result(MaType type, String text) {
        super(type, text);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    
    public Base64Result(MaType type, String text, String encodedData) {
        this(type, text);
        this.encodedData = encodedData;
    }

    /**
     * Returns the string exactly as stored, including any line breaks the encoder added.
     */
    public String getEncodedData() {
        return encodedData;
    }

}
