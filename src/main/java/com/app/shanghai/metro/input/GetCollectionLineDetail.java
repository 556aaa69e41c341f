/*
 * Request body that asks for a collected line's detail by id; its field and constructor match
 * CollectionLinecollectdetailGetReq.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetCollectionLineDetail {
	public String lineCollectId ;//String	(C)收藏线路id

	public GetCollectionLineDetail(String lineCollectId) {
		super();
		this.lineCollectId = lineCollectId;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
