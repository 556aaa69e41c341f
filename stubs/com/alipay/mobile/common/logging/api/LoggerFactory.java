/* Stand-in for the host framework's logging: client events, behaviour events and monitor settings go to android.util.Log. */
package com.alipay.mobile.common.logging.api;

import android.util.Log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class LoggerFactory {
    private static final String TAG = "LoggerFactory";
    private static final LogContext LOG_CONTEXT = new LogContext();
    private static final BehavorLogger BEHAVOR_LOGGER = new BehavorLogger();
    private static final MonitorLogger MONITOR_LOGGER = new MonitorLogger();

    public static LogContext getLogContext() {
        return LOG_CONTEXT;
    }

    public static BehavorLogger getBehavorLogger() {
        return BEHAVOR_LOGGER;
    }

    public static MonitorLogger getMonitorLogger() {
        return MONITOR_LOGGER;
    }

    public static class LogContext {
        public void notifyClientEvent(String event, Object param) {
            Log.i(TAG, "client event " + event);
        }

        public void setUserId(String userId) {
            Log.i(TAG, "user " + userId);
        }
    }

    public static class BehavorLogger {
        public void event(String type, Behavor behavor) {
            Log.i(TAG, type + " " + behavor);
        }
    }

    public static class MonitorLogger {
        public void setUploadSize(String type, int size) {
            Log.i(TAG, "upload size " + type + "=" + size);
        }
    }
}
