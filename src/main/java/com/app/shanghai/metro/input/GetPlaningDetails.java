/*
 * Request body holding one transit number string; GetRoutePlaningDetail has the same field but
 * sets it after construction.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetPlaningDetails {
	public String transitNo;//String

	public GetPlaningDetails(String transitNo) {
		super();
		this.transitNo = transitNo;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
