/*
 * Static logging helpers that forward to the framework trace logger, prefixing each tag with
 * "[scan]", so tag "Decoder" is logged as "[scan]Decoder".
 */
package com.taobao.ma.camera.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class ScanLogger {
	public static boolean enabled = false;

	/**
	 * Each helper builds the prefixed tag on every call and passes the remaining arguments
	 * unchanged to the trace logger method of the matching level.
	 */
	public static final void debug2(String tag, String info) {
		StringBuilder stringBuilder = new StringBuilder().append("[scan]")
				.append(tag);
		LoggerFactory.getTraceLogger()
				.debug(stringBuilder.toString(), info);
	}

	public static final void info2(String tag, String info) {
		StringBuilder stringBuilder = new StringBuilder().append("[scan]")
				.append(tag);
		LoggerFactory.getTraceLogger().info(stringBuilder.toString(), info);
	}

	public static final void warn2(String tag, String info) {
		StringBuilder stringBuilder = new StringBuilder().append("[scan]")
				.append(tag);
		LoggerFactory.getTraceLogger().warn(stringBuilder.toString(), info);
	}

	/**
	 * Logs only the throwable under the prefixed tag, with no separate message text.
	 */
	public static final void warn3(String tag, Throwable args) {
		StringBuilder stringBuilder = new StringBuilder().append("[scan]")
				.append(tag);
		LoggerFactory.getTraceLogger()
				.warn(stringBuilder.toString(), args);
	}

	public static final void error2(String tag, String info) {
		StringBuilder stringBuilder = new StringBuilder().append("[scan]")
				.append(tag);
		LoggerFactory.getTraceLogger().error(stringBuilder.toString(),
				info);
	}

	/**
	 * Passes both the message and the throwable, the only helper here that sends both.
	 */
	public static final void error3(String tag, String info, Throwable args) {
		StringBuilder stringBuilder = new StringBuilder().append("[scan]")
				.append(tag);
		LoggerFactory.getTraceLogger().error(stringBuilder.toString(),
				info, args);
	}
}
