/*
 * Enum of eleven Android resource kinds whose lowercase names match the R resource type names,
 * such as layout or drawable, so name() yields that text.
 */
package com.app.shanghai.metro.enums;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public enum ResType {
	layout,
	anim,
	attr,
	id,
	string,
	drawable,
	dimen,
	color,
	raw,
	style,
	styleable;

	ResType() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
