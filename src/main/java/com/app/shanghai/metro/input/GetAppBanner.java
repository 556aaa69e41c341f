/*
 * Request body that selects banners by business type, display type and display position, all
 * two-digit string codes stored as given.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetAppBanner {
	public String bizType;//			String	(C)业务类型 01：首页，02：产品详情
	/**
	 * Codes such as "01" are kept as strings so the leading zero survives; as an int "01" would
	 * become 1.
	 */
	public String showType;//			String	(C)展现位置 01:轮播图，02：里程券，03：弹窗，04:宣传广告，05：品牌广告
	public String showPosition;//			String	(C)01:首页，几号楼显示
	
	public GetAppBanner(String bizType, String showType, String showPosition) {
		super();
		this.bizType = bizType;
		this.showType = showType;
		this.showPosition = showPosition;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
	
}
