/*
 * Holds a QR code response: a return code and message, account, card and device fields, a refresh
 * interval and MACs, and a separate error code and message.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class UQrCodeRes {

	public String rtnCode;// 【必填】
	public String rtnMsg; // 【必填】
	public String factor;
	public String metroUid;
	public String cardType;
	public String mobile;
	public String channelMac;
	public String accountToken;
	public String accountCertCode;
	/**
	 * Kept as text rather than a number, like every other field in this class.
	 */
	public String refreshInterval; // 【必填】
	public String dataMac; // 【必填】
	public String desc;
	public String remark;
	public String errCode;
	public String errMsg;

	public String processKey;

	public UQrCodeRes() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

}
