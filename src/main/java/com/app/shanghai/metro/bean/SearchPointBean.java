/*
 * Pair of public, mutable string fields set by the constructor. There are no accessors, so callers
 * read and reassign the fields directly.
 */
package com.app.shanghai.metro.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class SearchPointBean {
    public String pointName;
    public String pointPosition;

    public SearchPointBean(String pointName, String pointPosition) {
        this.pointName = pointName;
        this.pointPosition = pointPosition;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
