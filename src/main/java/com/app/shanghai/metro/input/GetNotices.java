/*
 * Request body for notices with an optional line number and station name; the constructor sets
 * neither, so both start null until assigned.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetNotices {
	public String lineNo;//			String	(C)
	public String stName;//   	(C)  String	站名

	public GetNotices() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
