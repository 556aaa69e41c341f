/*
 * Holds the values for binding a phone to a login: a login key, the mobile number with its
 * verification code, and the device id and login source, all stored as given by the constructor.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class QuickLoginBindReq {

    public String loginKey;

    public String mobile;

    public String verifCode;

    public String deviceId;

    public String loginSource;


    public QuickLoginBindReq(String loginKey, String mobile, String verifCode, String deviceId, String loginSource) {
        this.loginKey = loginKey;
        this.mobile = mobile;
        this.verifCode = verifCode;
        this.deviceId = deviceId;
        this.loginSource = loginSource;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
