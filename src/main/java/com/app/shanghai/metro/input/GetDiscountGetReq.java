/*
 * Request body for discounts near a station: the station name, longitude, latitude and a row
 * count, all strings.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetDiscountGetReq {
	public String stationName;//String	(R)在什么站附近
	public String longitude;//  	String	(R)经度
	public String latitude;//	String	(R)纬度
	public String size;//   	String	(R)行数
	/**
	 * Coordinates and size stay strings, so no numeric range is checked; "10" and "abc" are both
	 * accepted for size.
	 */
	public GetDiscountGetReq(String stationName, String longitude, String latitude, String size) {
		super();
		this.stationName = stationName;
		this.longitude = longitude;
		this.latitude = latitude;
		this.size = size;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
