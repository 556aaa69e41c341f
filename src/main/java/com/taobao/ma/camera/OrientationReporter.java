/*
 * Runnable that logs one behaviour event carrying the preview host's orientation and the camera
 * orientation that CameraOpener last recorded.
 */
package com.taobao.ma.camera;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.taobao.ma.camera.control.CameraOpener;

public final class OrientationReporter implements Runnable {
	final CameraPreview host;
	
	public OrientationReporter(CameraPreview cameraPreview){
		host=cameraPreview;
		// Never taken; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	@Override
	public final void run() {
		Behavor behavor = new Behavor();
        behavor.setUserCaseID("Android-Camera-Orientation");
        behavor.setSeedID("CameraOrientation");
        behavor.setAppID("10000007");
        // Both values are read when run executes, not at construction, so they reflect whatever
        // the host and CameraOpener hold at that moment, including CameraOpener's -1 after a
        // failed explicit request.
        behavor.setParam1(String.valueOf(host.orientation));
        behavor.setParam2(String.valueOf(CameraOpener.cameraOrientation));
        LoggerFactory.getBehavorLogger().event("event", behavor);
	}
}
