/*
 * Unchecked exception ResourceFetcher throws when a downloaded file fails its MD5 check.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

/**
 * MD5校验失败
 */
public final class Md5MismatchException extends RuntimeException {
	public Md5MismatchException() {
	}

	public Md5MismatchException(String detailMessage) {
		super(detailMessage);
	}
}
