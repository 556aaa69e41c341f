/*
 * Plain holder of seven public strings making up one entry of MetropayTypeRes's metropayTypeList;
 * all of them start null until a caller assigns them.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MetropayType {
    public String logo;
    public String code;
    public String tips;
    public String tipsLogo;
    public String configId;
    public String configName;
    public String configDesc;

    public MetropayType() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
