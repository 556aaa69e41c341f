/*
 * Holds one return URL string for a travel-type list query; it stays null unless a caller sets it.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PayconfigGettraveltypelistGetReq {

    public String creditSignReturnUrl;

    public PayconfigGettraveltypelistGetReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
