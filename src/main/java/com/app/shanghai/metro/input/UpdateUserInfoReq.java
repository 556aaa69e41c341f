/*
 * Holds nickname, gender and avatar strings for a profile update, taken by the constructor in that
 * order and wrapped by PostUpdateUserInfo as its request body.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class UpdateUserInfoReq {
//    gender	string	性别M男F女
//    nickname	string	昵称
//    avatar	string	头像ID，需要先调用获取头像Id接口

    public String nickname;
    public String gender;
    public String avatar;

    public UpdateUserInfoReq(String nickname, String gender, String avatar) {
        this.nickname = nickname;
        this.gender = gender;
        this.avatar = avatar;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
