/*
 * Enum of three query scopes, base, all and detail, whose ordinals are 0, 1 and 2 in declaration
 * order.
 */
package com.app.shanghai.metro.enums;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public enum QueryType {
	base,
	all,
	detail;

	QueryType() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
