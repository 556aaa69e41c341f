/* Stand-in for the host framework's logging: trace, client events, behaviour events and monitor reports go to android.util.Log. */
package com.alipay.mobile.common.logging.api;

import android.util.Log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

import java.util.Map;

public class LoggerFactory {
    private static final String TAG = "LoggerFactory";
    private static final LogContext LOG_CONTEXT = new LogContext();
    private static final BehavorLogger BEHAVOR_LOGGER = new BehavorLogger();
    private static final MonitorLogger MONITOR_LOGGER = new MonitorLogger();
    private static final TraceLogger TRACE_LOGGER = new TraceLogger();
    private static final ProcessInfo PROCESS_INFO = new ProcessInfo();

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static ProcessInfo getProcessInfo() {
        return PROCESS_INFO;
    }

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
        private String hotpatchVersion = "0";

        public void notifyClientEvent(String event, Object param) {
            Log.i(TAG, "client event " + event);
        }

        public void setUserId(String userId) {
            Log.i(TAG, "user " + userId);
        }

        /** No bundle or bird nest release is installed here: their versions are "0". */
        public String getBundleVersion() {
            return "0";
        }

        public String getBirdNestVersion() {
            return "0";
        }

        public String getHotpatchVersion() {
            return hotpatchVersion;
        }

        public void setHotpatchVersion(String version) {
            hotpatchVersion = version;
        }

        public void flush(boolean sync) {
        }

        public void upload(String type) {
            Log.i(TAG, "upload " + type);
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

        public void mtBizReport(String bizType, String subName, String failCode, Map<String, String> params) {
            Log.i(TAG, "report " + bizType + " " + subName + " " + failCode + " " + params);
        }

        public void keyBizTrace(String bizType, String subType, String status, Map<String, String> params) {
            Log.i(TAG, "trace " + bizType + " " + subType + " " + status + " " + params);
        }
    }

    /** This host runs the app in one process. */
    public static class ProcessInfo {
        public boolean isMainProcess() {
            return true;
        }
    }
}
