/*
 * Wraps a TMetroPayTradeInfoModel as _requestBody, so the trade data sits one level down under
 * that field name rather than at the top of the request.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class CreateMetroPayTrade {
	public TMetroPayTradeInfoModel _requestBody;
	public CreateMetroPayTrade(TMetroPayTradeInfoModel _requestBody) {
		super();
		this._requestBody = _requestBody;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
