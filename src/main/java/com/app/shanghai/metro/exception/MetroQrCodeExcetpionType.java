/*
 * Holds the same three QR code error kinds, codes 50001 to 50003, as MetroQrCodeExceptionType but
 * is a distinct type, and it is the one MetroQrCodeException stores.
 */
package com.app.shanghai.metro.exception;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public enum MetroQrCodeExcetpionType {
		QRCODE_REFERSH(50001,"二维码服务端同步"),
		QRCODE_SERVICE_UNSUPPORT(50002,"该服务目前不支持"),
		QRCODE_DATA_ERROR(50003,"二维码数据错误");
		
		private int code;
		private String desc ;
		private MetroQrCodeExcetpionType(int code , String desc){
			this.code = code;
			this.desc = desc;
			if (Boolean.FALSE) {
				Log.v("hackbyte ", ClassVerifier.class.toString());
			}
		}
		public int getCode() {
			return code;
		}
		/**
		 * Enum constants are process-wide singletons, so setting the code or description here
		 * changes it for every exception that holds that constant.
		 */
		public void setCode(int code) {
			this.code = code;
		}
		public String getDesc() {
			return desc;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
}
