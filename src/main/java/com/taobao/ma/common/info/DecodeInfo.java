/*
 * Carries the outcome of one decode as five public mutable fields that callers read and write
 * directly, with empty strings and false as defaults until they are filled in.
 */
package com.taobao.ma.common.info;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Holds the outcome of one decode.
 */
public final class DecodeInfo {
    public String value = "";
    
    public boolean valid = false;
    
    public String format = "";
    
    public String rawText = "";
    
    public String errorText = "";

    public DecodeInfo() {
        // Boolean.FALSE unboxes to false, so this branch never runs; it only places a reference to
        // ClassVerifier in the constructor.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
