/*
 * Paged request for the user's suggestions; the constructor takes ints and autoboxes them into the
 * Integer fields, so both start non-null.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetMySuggestionList {
	public Integer pageNo;
	public Integer pageSize;
	public GetMySuggestionList(int pageNo, int pageSize) {
		super();
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
