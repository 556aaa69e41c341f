/*
 * Request body for suggestion kinds under a parent, given as a parentId string that is stored
 * unchanged.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetSuggestionKinds {
	public String parentId;
	public GetSuggestionKinds(String parentId) {
		super();
		this.parentId = parentId;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	 
}
