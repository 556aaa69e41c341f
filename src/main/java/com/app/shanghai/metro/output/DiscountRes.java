/*
 * Carries a list of Discount offers together with an error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class DiscountRes {
    public String errCode;
    public String errMsg;
    public ArrayList<Discount> discountList;

    public DiscountRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
