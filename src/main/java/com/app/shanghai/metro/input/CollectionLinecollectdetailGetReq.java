/*
 * Request body that asks for one collected line's detail by its id; it has the same single field
 * and constructor as GetCollectionLineDetail.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class CollectionLinecollectdetailGetReq {
	public String lineCollectId ;//String(C)收藏线路id
	public CollectionLinecollectdetailGetReq(String lineCollectId) {
		super();
		this.lineCollectId = lineCollectId;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
