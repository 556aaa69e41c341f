/*
 * Holds push settings as four strings: whether pushes are allowed, whether do-not-disturb is on,
 * and the start and end times of that window, all stored as given.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PushConfigReq {
    public String allowed;

    public String noDisturb;

    public String startTime;

    public String endTime;

    public PushConfigReq(String allowed, String noDisturb, String startTime, String endTime) {
        this.allowed = allowed;
        this.noDisturb = noDisturb;
        this.startTime = startTime;
        this.endTime = endTime;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
