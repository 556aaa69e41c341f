/*
 * Runnable that logs one behaviour event recording a failed preview setup, carrying the message of
 * the IOException handed to its constructor.
 */
package com.taobao.ma.camera;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.io.IOException;

public final class PreviewFailureReporter implements Runnable {
	final IOException exception;
	final CameraPreview host;
	
	public PreviewFailureReporter(CameraPreview cameraPreview,IOException ioException){
		this.host=cameraPreview;
		this.exception=ioException;
		// Never taken; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	@Override
	public final void run() {
		Behavor behavor = new Behavor();
        behavor.setUserCaseID("Android-Preview-Failed");
        behavor.setSeedID("CameraSetPreview");
        behavor.setAppID("10000007");
        // An exception built without a message gives null here, and that null is passed to
        // setParam1 as is.
        behavor.setParam1(this.exception.getMessage());
        LoggerFactory.getBehavorLogger().event("event", behavor);
	}
}
