/* Stand-in for the scan SDK's camera preview: the camera is a device this host lacks; only its orientation is kept. */
package com.taobao.ma.camera;

public class CameraPreview {
    public int orientation;
}
