/*
 * Enum of three QR code error kinds, each pairing a numeric code from 50001 to 50003 with a
 * Chinese description.
 */
package com.app.shanghai.metro.exception;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public enum MetroQrCodeExceptionType {
		QRCODE_REFERSH(50001,"二维码服务端同步"),
		QRCODE_SERVICE_UNSUPPORT(50002,"该服务目前不支持"),
		QRCODE_DATA_ERROR(50003,"二维码数据错误");
		
		private int code;
		private String desc ;
		private MetroQrCodeExceptionType(int code , String desc){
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
		 * Each constant is a single shared instance, so setCode or setDesc changes the value that
		 * every holder of that constant sees for the rest of the process.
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
