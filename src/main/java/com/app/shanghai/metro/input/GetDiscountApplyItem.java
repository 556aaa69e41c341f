/*
 * Request body naming one discount item and its shop by id, both strings copied unchanged from the
 * constructor.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetDiscountApplyItem {
	public String itemId;//String	(C)优惠项目id
	public String shopId;//	String	(C)商户id
	public GetDiscountApplyItem(String itemId, String shopId) {
		super();
		this.itemId = itemId;
		this.shopId = shopId;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
