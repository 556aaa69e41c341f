/*
 * Holds a user's profile reply (mobile, avatar, nickname, gender, level, certification and
 * password status, metro pay setup) as Serializable public strings. checkIsUnionPay derives the
 * payment kind from metropayType.
 */
package com.app.shanghai.metro.output;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

/**
 * 获取用户信息输出对象
 */
public class GetUserInfoRes implements Serializable {
    public String errCode;
    public String errMsg;
    public String userMobile;
    public String avatar;
    public String nickname;
    public String gender;
    public String level;
    public String isCertBody;
    public String userCertStatus;
    public String hasPassword;
    public String isCertBodyType;
    public String isOpenMetropay;
    public String metropayType;

    public GetUserInfoRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * TextUtils.equals handles null, so any value other than exactly "metropay" gives true. For
     * example, null gives true, "metropay" gives false, and "MetroPay" gives true.
     */
    public boolean checkIsUnionPay() {
        return !TextUtils.equals("metropay", metropayType);
    }

}
