/*
 * Unchecked exception ResourceFetcher throws when the network download fails or leaves no file
 * behind.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

/**
 * 资源下载异常
 */
public final class DownloadException extends RuntimeException {
	public DownloadException() {
	}

	public DownloadException(String detailMessage) {
		super(detailMessage);
	}

	public DownloadException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
