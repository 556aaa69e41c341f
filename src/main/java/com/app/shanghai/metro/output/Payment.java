/*
 * Seven public strings for one entry of PaymentListRes's paymentList; where MetropayType has
 * configName, this class has configTitle.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class Payment {
    public String logo;
    public String code;
    public String tips;
    public String tipsLogo;
    public String configId;
    public String configTitle;
    public String configDesc;

    public Payment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
