/*
 * Paged request for travel records that starts at page 1 with 20 items per page; the public fields
 * can be reassigned to move to other pages.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetTravelRecordListGetReq {
	public Integer pageSize=20;//		(R)	Integer	每种乘车方式的个数
	public Integer pageNo=1;//		(R)	Integer	页码

	public GetTravelRecordListGetReq() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
