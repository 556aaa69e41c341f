/*
 * Holds registration input: mobile number, verification code, password and device id, set once by
 * the constructor in that order and kept as plain public strings.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class RegisterReq {


    public String mobile;

    public String verifCode;

    public String password;

    public String deviceId;

    public RegisterReq(String mobile, String verifCode, String password, String deviceId) {
        this.mobile = mobile;
        this.verifCode = verifCode;
        this.password = password;
        this.deviceId = deviceId;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
