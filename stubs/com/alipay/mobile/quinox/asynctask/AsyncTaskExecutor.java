/* Stand-in for the host framework's background task executor: a small pool of daemon threads. */
package com.alipay.mobile.quinox.asynctask;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class AsyncTaskExecutor {
    private static final AsyncTaskExecutor INSTANCE = new AsyncTaskExecutor();
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "AsyncTaskExecutor");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static AsyncTaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task, String name) {
        executor.execute(task);
    }

    public ScheduledFuture<?> schedule(Runnable task, String name, long delay, TimeUnit unit) {
        return executor.schedule(task, delay, unit);
    }
}
