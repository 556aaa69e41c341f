/*
 * A serviceCode and serviceValue string pair, Serializable so it can travel inside a serialized
 * Station's serviceList.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class Service implements Serializable {
    public String serviceCode;
    public String serviceValue;

    public Service() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
