/*
 * Sends scanner log messages to the trace logger from LoggerFactory, one static method per level,
 * so callers need no logger instance. Each method except p prepends TAG to the caller's tag, so a
 * tag of "Camera" is logged as "[scan]Camera". Overloads accept a message, a Throwable, or both,
 * and pass them on unchanged.
 */
package com.taobao.ma.common.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class MaLogger {
    public static final boolean debug = false;
    
    /**
     * The prefix is joined to each tag by plain concatenation, with no separator.
     */
    private static final String TAG   = "[scan]";
    
    public static void p(String tag, String msg) {
    }
    
    public static void d(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(TAG + tag, msg);
    }

    public static void v(String tag, String msg) {
        LoggerFactory.getTraceLogger().verbose(TAG + tag, msg);
    }
    
    public static void i(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(TAG + tag, msg);
    }
    
    public static void w(String tag, String msg) {
        LoggerFactory.getTraceLogger().warn(TAG + tag, msg);
    }

    /**
     * The Throwable goes straight to the trace logger's warn overload, with no message text.
     */
    public static void w(String tag, Throwable e) {
        LoggerFactory.getTraceLogger().warn(TAG + tag, e);
    }

    public static void e(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(TAG + tag, msg);
    }
    
    public static void e(String tag, Throwable e) {
        LoggerFactory.getTraceLogger().error(TAG + tag, e);
    }
    
    /**
     * Logs a message and a Throwable together under the same prefixed tag.
     */
    public static void e(String tag, String msg, Throwable e) {
        LoggerFactory.getTraceLogger().error(TAG + tag, msg, e);
    }

}
