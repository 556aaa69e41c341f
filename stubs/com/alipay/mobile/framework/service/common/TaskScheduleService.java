/* Stand-in for the host framework's task scheduler: every schedule type runs on one thread pool. */
package com.alipay.mobile.framework.service.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskScheduleService {
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public enum ScheduleType {
        NORMAL
    }

    public ExecutorService acquireExecutor(ScheduleType type) {
        return mExecutor;
    }
}
