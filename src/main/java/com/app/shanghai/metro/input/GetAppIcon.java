/*
 * Request body for app icons that carries only a version number string, copied from the
 * constructor argument.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetAppIcon {
	public String versionNo;//String	(C)版本号
	
	public GetAppIcon(String _versionNo) {
		super();
		this.versionNo = _versionNo;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
