/*
 * Captures the arguments of a release check so it can run on another thread, then passes them
 * unchanged to HotPatchUtils.trigDynamicReleaseSync when run; the fields are final, so the task
 * always uses the values given at construction.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;

/**
 * 检查配置是否需要发布
 * 
 *
 */
final class TrigReleaseTask implements Runnable {
    final Context context;
    final boolean sync;
    final boolean force;
    final StartTiming timing;

    TrigReleaseTask(Context context, boolean sync, boolean force, StartTiming timing) {
        this.context = context;
        this.sync = sync;
        this.force = force;
        this.timing = timing;
    }

    @Override
    public void run() {
        HotPatchUtils.trigDynamicReleaseSync(context, 
               sync, force, timing);
    }
}
