/*
 * Holds an auth code with the device id and login source for a quick login; ParseUserAuthCode and
 * PostQuickLogin both wrap it as their request body.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class QuickLoginReq {

    public String authCode;

    public String deviceId;

    public String loginSource;

    public QuickLoginReq(String authCode, String deviceId, String loginSource) {
        this.authCode = authCode;
        this.deviceId = deviceId;
        this.loginSource = loginSource;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
