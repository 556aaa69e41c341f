/*
 * Holds the String result codes of the business layer: 9999 for success, and codes between 2007
 * and 2024 for login, authorization, SMS verification and password outcomes.
 */
package com.app.shanghai.metro.enums;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 业务返回码表
 * 
 */
public class ServiceCode {
	/** 成功 */
	public static final String success = "9999";
	/** 登录超时的错误码*/
	public static final String authTokenInvalid = "2008";
	/**未授权*/
	public static final String unAuthOrized = "2007";
	/**亲，您的账户在别的业务操作时已授权，您不能再使用该业务账号*/
	public static final String alreadyBoundError = "2013";
	/**账户已注册，请直接登录*/
	public static final String alreadyRegistered = "2014";
	/**设备信息异常，请重新获取验证码*/
	public static final String deviceInvalid = "2009";
	/**验证码次数超限，请输入新的验证码或重新获取验证码*/
	public static final String smsLimit = "2010";
	/**
	 * Like every code here, 2011 is a String, so a check against it must use equals rather than
	 * ==.
	 */
	public static final String smsError = "2011";
	/**验证码失败*/
	public static final String smsCheckFail = "2012";
	/**用户未注册*/
	public static final String unregistered = "2015";
	/**用户未设置交易密码*/
	public static final String notGeneratedPwd = "2016";
	/**交易密码错误*/
	public static final String passwordError = "2017";
	/**密码用户不存在*/
	public static final String userNotExist = "2018";
	/**
	 * 2024 stands apart from the 2007 to 2018 block, so a range check over that block will not
	 * catch it.
	 */
	public static final String alipayTokenTimeOut = "2024";

	public ServiceCode() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
