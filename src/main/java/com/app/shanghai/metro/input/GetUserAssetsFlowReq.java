/*
 * Wraps a UserAssetsFlowModelReq as _requestBody and, unlike CreateMetroPayTrade, offers a getter
 * and setter so the body can be swapped after construction.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetUserAssetsFlowReq {
	public UserAssetsFlowModelReq _requestBody;
	
	public UserAssetsFlowModelReq get_requestBody() {
		return _requestBody;
	}
	public void set_requestBody(UserAssetsFlowModelReq _requestBody) {
		this._requestBody = _requestBody;
	}
	public GetUserAssetsFlowReq(UserAssetsFlowModelReq _requestBody) {
		super();
		this._requestBody = _requestBody;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
}
