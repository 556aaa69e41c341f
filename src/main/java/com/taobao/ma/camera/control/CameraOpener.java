/*
 * Opens a camera, preferring the first back-facing one when no id is requested, and records the
 * chosen id and orientation in static fields that are read after the call.
 */
package com.taobao.ma.camera.control;

import android.hardware.Camera;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public final class CameraOpener{
	
	private final static String tag = CameraOpener.class.getName();
	/**
	 * Back camera orientation from CameraInfo, or -1 after a failed explicit request or the
	 * fallback below.
	 */
	public static int cameraOrientation;
	public static int cameraId;
	
	private CameraOpener(){
		// Never taken; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	 public static Camera openCamera(int requestedCameraId) {
		    int numCameras = Camera.getNumberOfCameras();
		    if (numCameras == 0) {
		      Log.w(tag, "No cameras!");
		      return null;
		    }
		    // Any negative id, such as -1, means no explicit request and triggers the back camera
		    // search.
		    boolean explicitRequest = requestedCameraId >= 0;
		    int index;
		    int openOrientation=-1;
		    
		    if (!explicitRequest) {
		      // Select a camera if no explicit camera requested
		      int cameraIndex = 0;
		      while (cameraIndex < numCameras) {
		        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		        Camera.getCameraInfo(cameraIndex, cameraInfo);
		        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
		        	Log.d(tag, "The original orientation of camera is "+cameraInfo.orientation);
		        	cameraOrientation=cameraInfo.orientation;
		        	if(cameraIndex==0){
		        		openOrientation=cameraInfo.orientation;
		        	}
		          break;
		        }
		        cameraIndex++;
		      }
		      index = cameraIndex;
		    } else {
		      index = requestedCameraId;
		    }

		    
		    Camera camera = null;
		    if (index < numCameras) {
		      Log.i(tag, "Opening camera #" + index);
		      camera = Camera.open(index);
		      cameraId=index;
		    } else {
		      if (explicitRequest) {
		        Log.w(tag, "Requested camera does not exist: " + index);
		        cameraId=-1;
		        cameraOrientation=-1;
		        camera = null;
		      } else {
		        Log.i(tag, "No camera facing back; returning camera #0");
		        camera = Camera.open(0);
		        cameraId=0;
		        cameraOrientation=openOrientation;
		      }
		    }

		    return camera;
		  }
}
