package com.alipay.android.phone.mobilecommon.cloudfix;

public final class BuildConfig {
  /** Whether this build type is debug. */
  public static final boolean DEBUG = true;

  /** The bundle name of this bundle. */
  public static final String BUNDLE_NAME = "android-phone-mobilecommon-cloudfix";

  /** The bundle version of this bundle. */
  public static final String BUNDLE_VERSION = "2.2.1.161226160406";
}
