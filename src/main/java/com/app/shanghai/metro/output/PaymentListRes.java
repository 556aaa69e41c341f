/*
 * Combines errCode and errMsg with paymentList, an ArrayList of Payment entries that the
 * constructor leaves null.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class PaymentListRes {
    public String errCode;
    public String errMsg;
    public ArrayList<Payment> paymentList;

    public PaymentListRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
