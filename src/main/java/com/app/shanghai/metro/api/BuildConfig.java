package com.app.shanghai.metro.api;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.shanghai.metro.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String BUNDLE_NAME = "com-app-shanghai-metro-metro";
  public static final String BUNDLE_VERSION = "1.0";

  public BuildConfig() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }
}
