/*
 * Holds the wall-clock moment a delay record is created together with its delay, and renders both
 * with the time elapsed since creation for logging.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import java.util.concurrent.TimeUnit;

/**
 * 记录延迟发布信息
 * 
 */
final class DelayRecord {
    final long startTime;
    final long delay;

    DelayRecord(long delay) {
        this.startTime = System.currentTimeMillis();
        this.delay = delay;
    }

    @Override
    public String toString() {
        long now = System.currentTimeMillis();
        long cost = now - startTime;

        StringBuilder builder = new StringBuilder("Delay{");
        builder.append("mStart=").append(startTime);
        builder.append(", mDelay=").append(delay);
        builder.append(", now=").append(now);
        // Elapsed time is truncated to whole seconds, so 1999 ms prints as cost=1, while mStart
        // and now stay in raw milliseconds.
        builder.append(", cost=").append(TimeUnit.MILLISECONDS.toSeconds(cost));
        builder.append('}');

        return builder.toString();
    }
}
