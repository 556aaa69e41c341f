/*
 * Request body whose transitNo must be assigned directly, because the no-argument constructor
 * leaves it null.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetRoutePlaningDetail {
	public String transitNo;//		(R)	String	出行线路编号

	public GetRoutePlaningDetail() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
