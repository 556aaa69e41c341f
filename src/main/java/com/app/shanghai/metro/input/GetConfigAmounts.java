/*
 * Request body carrying a single configType string, set by the constructor and public for later
 * change.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetConfigAmounts {
	public String configType;

	public GetConfigAmounts(String configType) {
		super();
		this.configType = configType;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
