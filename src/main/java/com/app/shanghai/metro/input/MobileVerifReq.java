/*
 * Holds a mobile number and a numeric-string type code for a verification request, both set once
 * by the constructor and stored as given.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MobileVerifReq {

    //7注册，8修改支付/登录密码，9找回支付/登录密码，10修改手机号
    public String type;

    public String mobile;

    public MobileVerifReq(String type, String mobile) {
        this.type = type;
        this.mobile = mobile;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
