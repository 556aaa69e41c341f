/*
 * Login request body with mobile number, login type, password, verification code and device id,
 * copied as given.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class LoginReq {
	public String mobile;//String	(C)手机号
	/**
	 * With type "01" the password is the credential and with "02" the verification code; the
	 * constructor sets both fields either way, so the one not in use may be null.
	 */
	public String loginType;//String	(C)登陆类型 01:密码登陆 02:验证码登陆
	public String password;//String	(R)密码
	public String verifCode;//String  (R)验证码
	public String deviceId;//             String  (R)设备远程指纹信息
	public LoginReq(String mobile, String loginType, String password, String verifCode, String deviceId) {
		super();
		this.mobile = mobile;
		this.loginType = loginType;
		this.password = password;
		this.verifCode = verifCode;
		this.deviceId = deviceId;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
