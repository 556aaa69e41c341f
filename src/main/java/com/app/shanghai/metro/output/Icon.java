/*
 * Holds one icon entry as strings: its type, title, image and target URLs, tips, display number
 * and expiry time. It is Serializable so that IconRes can be serialized.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class Icon implements Serializable {
    public String iconType;
    public String iconTitle;
    public String iconUrl;
    public String fowardUrl;
    public String tinyContent;
    public String tips;
    public String dsplayNumber;
    public String invalidTime;

    public Icon() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
