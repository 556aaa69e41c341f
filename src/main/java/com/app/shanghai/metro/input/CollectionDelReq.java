/*
 * Request body for deleting collections, built from a type code, a string of comma-separated ids
 * and an empty flag, all stored as given.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class CollectionDelReq {
	public String type ;//		String	(C)收藏类型 01:站点 02：线路规划
	/**
	 * For example "12,15" names two entries; the string isn't split or checked here.
	 */
	public String ids ;//String	(C)多个英文逗号分隔
	public String isEmpty ;//	:	String	(C)01：是，02：否
	public CollectionDelReq(String type , String ids , String isEmpty) {
		super();
		this.type = type;
		this.ids = ids;
		this.isEmpty = isEmpty;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
	
}
