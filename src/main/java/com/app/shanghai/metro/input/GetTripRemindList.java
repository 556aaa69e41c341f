/*
 * Request body for trip reminders, filtered by a queryType string that the constructor stores
 * unchanged.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetTripRemindList {
	public String queryType;
	public GetTripRemindList(String queryType) {
		super();
		this.queryType = queryType;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
