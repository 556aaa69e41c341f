/*
 * Maps the stored front light preference onto one of three modes, falling back to OFF when no
 * value is stored.
 */
package com.taobao.ma.camera;

import android.content.SharedPreferences;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public enum FrontLightMode {
	  ON, AUTO, OFF;

	  FrontLightMode() {
	    // Never taken; only keeps a reference to ClassVerifier
	    if (Boolean.FALSE) {
	      Log.v("hackbyte ", ClassVerifier.class.toString());
	    }
	  }

	  public static FrontLightMode fromPreferences(SharedPreferences prefs) {
	    String frontLightModeString = prefs.getString("preferences_front_light_mode",
	        FrontLightMode.OFF.toString());
	    // Null yields OFF; text that does not exactly name a constant makes valueOf throw
	    // IllegalArgumentException.
	    return frontLightModeString == null ? OFF : valueOf(frontLightModeString);
	  }
}
