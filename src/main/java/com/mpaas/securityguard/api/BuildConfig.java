package com.mpaas.securityguard.api;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.mpaas.securityguard.api";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    // Fields from build type: release
    public static final boolean DEBUG = false;
    // Bundle info
    // Bundle name: com-mpaas-securityguard-securityguard
    public static final String BUNDLE_NAME = "com-mpaas-securityguard-securityguard";
    // Bundle version: 1.0.170816115137
    public static final String BUNDLE_VERSION = "1.0.170816115137";

    public BuildConfig() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
