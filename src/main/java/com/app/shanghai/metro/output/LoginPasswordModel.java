/*
 * Bundles the values of a password operation: the ciphertext of the new password, the old
 * password, the ciphertext type and the intended use. Its only constructor requires all four
 * values.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class LoginPasswordModel {

    /**
     * 密码密文
     */
    public String passwordValue;
    /**
     * 旧密码
     */
    public String oldPWD;

    /**
     * 密码密文类型
     */
    public String passwordType;
    /**
     * 密码用途
     */
    public String passwordUseage;


    /**
     * The parameter order differs from the field order. Callers must pass the old password first
     * and then the new value, or the two end up swapped.
     */
    public LoginPasswordModel(String oldPWD, String passwordValue, String passwordType, String passwordUseage) {
        this.oldPWD = oldPWD;
        this.passwordType = passwordType;
        this.passwordValue = passwordValue;
        this.passwordUseage = passwordUseage;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
