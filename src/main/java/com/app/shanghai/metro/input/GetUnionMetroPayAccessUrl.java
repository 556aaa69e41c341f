/*
 * Request body for an access page address that carries a page type code, the user's real name, ID
 * number and mobile number, all stored as given.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetUnionMetroPayAccessUrl {
	/**
	 * The page type is a two-digit string such as "01", "02" or "03", but the constructor accepts
	 * any value.
	 */
	public String pageType;//String	(C)接入页面类型 01:需安检页面，02：签署页面  03：签署解约页面
	public String realName;//   String	(C)用户真实姓名
	public String certIdNo;//   String	(C)证件号码
	public String mobile;//   String	(C)手机号码

	public GetUnionMetroPayAccessUrl(String pageType, String realName, String certIdNo, String mobile) {
		super();
		this.pageType = pageType;
		this.realName = realName;
		this.certIdNo = certIdNo;
		this.mobile = mobile;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
