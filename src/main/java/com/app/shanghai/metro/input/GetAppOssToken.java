/*
 * Request body for an OSS token that names the device and the user by id strings, stored as given.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetAppOssToken {
	public String devId;//String	(C)设备ID
	public String userId;// String	(C)用户ID
	
	public GetAppOssToken(String devId, String userId) {
		super();
		this.devId = devId;
		this.userId = userId;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
