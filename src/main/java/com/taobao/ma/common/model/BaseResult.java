/*
 * Holds a decoded code's type and text in final fields set once by the constructor; parsers return
 * it directly or through subclasses that add fields.
 */
package com.taobao.ma.common.model;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class BaseResult {
    public final MaType type;
    public final String             text;
    public BaseResult(MaType type, String text){
        this.type = type;
        this.text = text;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    @Override
    public String toString() {
        // The label reads "MaResult" regardless of subclass.
        return "MaResult [type=" + type + ", text=" + text + "]";
    }
    
}
