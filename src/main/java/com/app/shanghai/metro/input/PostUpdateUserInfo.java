package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

//"gender": "F",	string	性别M男F女
//  "nickname": "我是昵称",	string	昵称
//  "avatar": "66666666"	string	头像ID，需要先调用获取头像Id接口


public class PostUpdateUserInfo {

    public UpdateUserInfoReq _requestBody;

    public PostUpdateUserInfo(UpdateUserInfoReq _requestBody) {
        // Stores the body reference as passed; none of gender, nickname or avatar is checked here.
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
