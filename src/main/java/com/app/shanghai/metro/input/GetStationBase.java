/*
 * Request body carrying a station's number, name and English name, all passed to the constructor
 * and stored without checks, so any null is kept.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetStationBase {
	public String stNo;//String	(C)站点编号
	public String stName;// String	(C)站名
	public String stNameEn;// String	(C)站名英文
	public GetStationBase(String stNo, String stName, String stNameEn) {
		super();
		this.stNo = stNo;
		this.stName = stName;
		this.stNameEn = stNameEn;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
