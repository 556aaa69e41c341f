package com.alipay.android.phone.mobilecommon.dynamicrelease;

import java.util.concurrent.TimeUnit;

/**
 * 增量包发布配置类
 */
public final class ReleaseConfig {
    /**
     * 延迟Kill进程的时间，单位：millisecond
     */
    public static final long killDelayMillis = TimeUnit.MINUTES.toMillis(30L);
}
