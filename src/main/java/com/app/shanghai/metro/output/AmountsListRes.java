/*
 * Carries a list of Amounts options together with an error code and message, all exposed as public
 * fields.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class AmountsListRes {

    public String errCode;
    public String errMsg;

    public ArrayList<Amounts> amountsList;

    public AmountsListRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
