/*
 * Request body for paged app info lists that takes an info type, a page number and a page size,
 * all as strings.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetAppInfo {
	public String infoType;//   String	(C)01：公告，02：轨交头条
	/**
	 * The field notes give defaults of 1 and 10, but the constructor applies none, so null
	 * arguments stay null.
	 */
	public String pageNo;//   String	(C)默认1
	public String pageSize;//   String	(C)默认10
	
	public GetAppInfo(String infoType, String pageNo, String pageSize) {
		super();
		this.infoType = infoType;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
	
}
