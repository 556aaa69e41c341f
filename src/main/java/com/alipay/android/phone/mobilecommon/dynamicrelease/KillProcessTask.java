/*
 * Runs once when the scheduled minute ends: if the app is in the background and a restart is still
 * flagged, it reports the exit, flushes logs and ends the process; otherwise it has the manager
 * drop its future so a later request can schedule again.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;
import android.os.Process;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.SystemUtil;

/**
 * 退进程进程
 */
final class KillProcessTask implements Runnable {
    final KillProcessManager manager;
    final Context context;

    KillProcessTask(KillProcessManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        if (SystemUtil.isAppOnBackground(context)
                && KillProcessManager.needRestart.get()) {
            LoggerFactory.getTraceLogger().error("DynamicRelease", "App is in background, kill process");

            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_FRAME","BACK_EXIT_APP","10000002",null);//埋点

            LoggerFactory.getTraceLogger().warn("DynamicRelease", "do kill process.");
            // Logs are flushed before the kill because anything still buffered would be lost with
            // the process.
            LoggerFactory.getLogContext().flush(true);
            Process.killProcess(Process.myPid());
            System.exit(10);
        } else {
            LoggerFactory.getTraceLogger().info("DynamicRelease", "App is not in background, cancel kill process");
            manager.cancelKillProcess();
        }
    }
}
