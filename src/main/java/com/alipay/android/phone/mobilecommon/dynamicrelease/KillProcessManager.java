/*
 * Marks the process as needing a restart and schedules a background task that may kill it one
 * minute later. setNeedRestart2 sets the shared needRestart flag and calls scheduleKillProcess on
 * the single instance. KillProcessTask rechecks the same flag when it runs, and calls
 * cancelKillProcess when it decides not to kill. Both scheduling and cancelling do nothing until
 * the flag is true, and nothing in this file sets it back to false.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kill进程
 */
public class KillProcessManager {
    static AtomicBoolean needRestart = new AtomicBoolean(false);

    /**
     * 标记需要重启进程，并延迟Kill进程
     */
    public static void setNeedRestart2(Context context) {
        // The exception is only created to put the caller's stack trace into the warning log; it
        // is never thrown.
        RuntimeException exception = new RuntimeException("Record: setNeedRestart(needRestart=true)");
        LoggerFactory.getTraceLogger().warn("DynamicRelease", exception);//增加记录
        needRestart.compareAndSet(false, true);

        getInstance(context).scheduleKillProcess();
    }

    /**
     * Kill进程任务
     */
    private final Runnable killProcessTask;
    private ScheduledFuture<?> killProcessFuture;

    private KillProcessManager(Context context) {
        this.killProcessTask = new KillProcessTask(this, context);
    }

    private static KillProcessManager instance;

    /**
     * Lazily creates the single instance, so the context passed on the first call is the one the
     * kill task keeps and later contexts are ignored.
     */
    public static KillProcessManager getInstance(Context context) {
        if (instance == null) {
            synchronized (KillProcessManager.class) {
                if (instance == null) {
                    instance = new KillProcessManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 延迟需要停止进程
     */
    public boolean scheduleKillProcess() {
        boolean trigKillProcess = false;
        if (needRestart.get()) {
            // A new task is scheduled only when none exists or the previous one was cancelled or
            // finished, so repeated calls within the minute keep the first deadline instead of
            // pushing it back.
            if (killProcessFuture == null || killProcessFuture.isCancelled() || killProcessFuture.isDone()) {
                //schedule background task
                killProcessFuture = AsyncTaskExecutor.getInstance().schedule(killProcessTask,
                        "trig_kill_process", 1L, TimeUnit.MINUTES);
                trigKillProcess = true;
                LoggerFactory.getTraceLogger().debug("DynamicRelease", "schedule KillProcessTask (1 minutes).");

            } else {//has trigged
                LoggerFactory.getTraceLogger().debug("DynamicRelease", "KillProcess has already triggered.");
            }
        }
        return trigKillProcess;
    }

    /**
     * 取消重启进程任务
     */
    public boolean cancelKillProcess() {
        if (needRestart.get()) {
            if (killProcessFuture != null) {
                // cancel(true) may interrupt the task if it is already running; clearing the field
                // lets the next scheduleKillProcess schedule afresh.
                killProcessFuture.cancel(true);
                killProcessFuture = null;

                LoggerFactory.getTraceLogger().debug("DynamicRelease", "cancel KillProcessTask.");
                return true;
            }
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "cancel trig kill process, but killProcessFuture=null.");
        }
        return false;
    }

}
