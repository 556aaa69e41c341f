/*
 * Request body holding the number of the line whose details are wanted, stored as a string.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetLineDetails {
	public String lineNo;//   	(R)  String	路线编号

	public GetLineDetails(String lineNo) {
		super();
		this.lineNo = lineNo;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
