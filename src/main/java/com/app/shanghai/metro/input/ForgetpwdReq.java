/*
 * Request body for resetting a password from a mobile number, a verification code and the new
 * password, copied as given with no checks.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class ForgetpwdReq {
	public String mobile;//			String	(C)手机号
	public String verifCode;//			String	(C)验证码
	public String password;//			String	(C)密码
	public ForgetpwdReq(String mobile, String verifCode, String password) {
		super();
		this.mobile = mobile;
		this.verifCode = verifCode;
		this.password = password;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
