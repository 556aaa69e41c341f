/* Stand-in for the dynamic release SDK's start strategy: when a release check runs. */
package com.alipay.android.phone.mobilecommon.dynamicrelease.strategy;

public enum StartTiming {
    LAUNCH
}
