/*
 * Unchecked exception that carries a MetroQrCodeExcetpionType alongside its message; as a
 * RuntimeException it needs no throws clause, and its type can be read or replaced after
 * construction.
 */
package com.app.shanghai.metro.exception;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MetroQrCodeException extends RuntimeException{
	private static final long serialVersionUID = 4009046532163651672L;

	/**
	 * Typed with the Excetpion spelling of the enum, which is a separate type from
	 * MetroQrCodeExceptionType, so constants of that other enum can't be stored here.
	 */
	private MetroQrCodeExcetpionType type;

	public MetroQrCodeException(MetroQrCodeExcetpionType type , String message) {
		super(message);
		this.type = type;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
	public MetroQrCodeExcetpionType getType() {
		return type;
	}

	public void setType(MetroQrCodeExcetpionType type) {
		this.type = type;
	} 
	
	
}
