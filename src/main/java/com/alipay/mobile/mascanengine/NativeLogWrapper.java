/*
 * Passes log messages from native code to the shared trace logger under the fixed tag
 * masdk_native, with one static method per severity. The logger is fetched once when the class
 * loads, and each method checks it for null, so messages are dropped if the factory returned none.
 */
package com.alipay.mobile.mascanengine;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

/**
 * 用于native调用的日志工具类
 */

public class NativeLogWrapper {
	private static TraceLogger traceLogger = LoggerFactory.getTraceLogger();

	public NativeLogWrapper() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	public static void logD(String msg) {
		if (null != traceLogger)
			traceLogger.debug("masdk_native", msg);
	}

	public static void logI(String msg) {
		if (null != traceLogger)
			traceLogger.info("masdk_native", msg);
	}

	public static void logW(String msg) {
		if (null != traceLogger)
			traceLogger.warn("masdk_native", msg);
	}

	public static void logE(String msg) {
		if (null != traceLogger)
			traceLogger.error("masdk_native", msg);
	}
}
