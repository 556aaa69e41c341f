/*
 * Carries a list of Icon entries with an error code and message. It serializes whole because Icon
 * is Serializable.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.ArrayList;

public class IconRes implements Serializable {
    public String errCode;
    public String errMsg;
    public ArrayList<Icon> iconList;

    public IconRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
