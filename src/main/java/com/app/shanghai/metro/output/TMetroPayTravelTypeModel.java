/*
 * Serializable holder of five strings: travelTypeCode and its label, a status code and its label,
 * and tipsLogo, all null until assigned.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class TMetroPayTravelTypeModel implements Serializable {
    public String travelTypeCode;
    public String travelTypeLabel;
    public String travelTypeStatusCode;
    public String travelTypeStatusLabel;
    public String tipsLogo;

    public TMetroPayTravelTypeModel() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
