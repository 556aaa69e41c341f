/*
 * Request body for one suggestion, identified by a suggestionId string that the constructor stores
 * unchanged.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetSuggestionDetails {
	public String suggestionId;
	public GetSuggestionDetails(String suggestionId) {
		super();
		this.suggestionId = suggestionId;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
