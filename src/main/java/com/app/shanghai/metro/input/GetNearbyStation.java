/*
 * Request body for stations near a point, with the location as one "longitude,latitude" string and
 * a two-digit query type code, both stored as given.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetNearbyStation {
	public String location;//   	(R)  String	经度,纬度
	public String queryType;//   	String	(R)类型 01：基本信息，02：附属设施, 04：线路出口, 03(历史)：全部
	public GetNearbyStation(String location, String queryType) {
		super();
		this.location = location;
		this.queryType = queryType;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
