/*
 * Runnable wrapper that syncs the dynamic release configuration through HotPatchUtils whenever a
 * thread runs it.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

/**
 * 使用线程接收real time更新命令，更新配置
 * 
 *
 */
final class SyncConfigTask implements Runnable {
    final RealTimeReceiver receiver;

    SyncConfigTask(RealTimeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        HotPatchUtils.syncDynamicReleaseConfig();
    }
}
