/*
 * Request body for a station's details, keyed only by its name rather than its number, stored as
 * given.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetStationDetails {
	public String stName;//(R)String 站名

	public GetStationDetails(String stName) {
		super();
		this.stName = stName;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
