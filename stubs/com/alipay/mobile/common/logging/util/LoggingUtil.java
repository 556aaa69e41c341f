/* Stand-in for the host framework's logging helper. */
package com.alipay.mobile.common.logging.util;

import android.util.Log;

public class LoggingUtil {
    public static String throwableToString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
