/*
 * Request body carrying one returnUrl string, stored as given, for the certification URL request.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetZhiMaCertifyUrl {
	public String returnUrl;

	public GetZhiMaCertifyUrl(String returnUrl) {
		super();
		this.returnUrl = returnUrl;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
