/*
 * Runs a camera scanner for QR codes and barcodes, with a fallback that decodes a code from an
 * image picked from the device. Either way the decoded text is posted on the default EventBus as
 * EventManager.ScanCodeResult, and the activity finishes. Camera scanning goes through a
 * BQCScanService: autoStartScan registers bqcCallback with the camera handler and opens the
 * camera, onParametersSetted then wires the texture view and the engines, and onPreviewFrameShow
 * sets the scan region. The flags pauseOrResume, firstAutoStarted and scanSuccess are shared by
 * the lifecycle methods and callbacks, and decide when a scan restarts and when late camera events
 * are ignored.
 */
package com.app.shanghai.metro.ui.scan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanEngineServiceImpl;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.widget.scan.APTextureView;
import com.app.shanghai.metro.widget.scan.BaseScanTopView;
import com.app.shanghai.metro.widget.scan.ScanType;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.InputStream;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ScanCodeActivity extends BaseActivity implements ScanHandler.ScanResultCallbackProducer {

    /**
     * Request code for the image picker, matched in onActivityResult; camera permission uses
     * request code 1 instead.
     */
    private static final int LOCAL_PICS_REQUEST = 2;

    @BindView(R.id.surface_view)
    APTextureView mSurfaceView;

    @BindView(R.id.container)
    RelativeLayout mTopViewContainer;

    @BindView(R.id.back)
    ImageView mImgBack;

    /**
     * Set only once camera permission is known to be held, either at initData or in
     * onRequestPermissionsResult; onResume and onPause act on the camera only when it is true.
     */
    private boolean isPermissionGranted = false;

    private CameraHandler cameraScanHandler;
    private ScanHandler scanHandler;
    private BQCScanService bqcScanService;
    /**
     * Current engine type; setScanType replaces it only when the type changes or a restart is
     * forced.
     */
    private ScanType mScanType = ScanType.SCAN_MA;
    private BaseScanTopView mScanTopView;

    /**
     * True when initData or the permission result has just started scanning, so the next onResume
     * skips a second start; onPause clears it so later resumes restart the camera.
     */
    private boolean firstAutoStarted = false;
    /**
     * Lifecycle marker: 0 before the first resume, 1 after onResume, -1 after onPause. Camera
     * callbacks do nothing while it is -1, so events that arrive after pausing are dropped.
     */
    private int pauseOrResume = 0;
    /**
     * Set through the top view's scanSuccess callback; once true, onResume no longer restarts
     * scanning.
     */
    private boolean scanSuccess = false;
    /**
     * Stays false until bqcCallback.onParametersSetted runs; configPreviewAndRecognitionEngine
     * returns at once while it is false.
     */
    private boolean bqcServiceSetuped;
    /**
     * Code received in onParametersSetted and handed back to cameraScanHandler.release in onPause;
     * it stays -1 if parameters were never set.
     */
    private long postcode = -1;
    /**
     * Scan region computed from the first preview frame and reused on every later frame.
     */
    private Rect scanRect;

    @Override
    public int getContentLayout() {
        return R.layout.activity_scancode_layout;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {

        // Returns at once unless the service has already reported its parameters; in that case
        // onParametersSetted calls it again later.
        configPreviewAndRecognitionEngine();

        ScanTopViewFactory scanTopViewFactory = new ScanTopViewFactory();
        Bundle bundle = new Bundle();
        // The later puts reuse the same keys and replace these values, so the factory receives
        // scan_type_ma with ui_tool_qr.
        bundle.putString("key_scan_type", "scan_type_ma");
        bundle.putString("key_ma_ui_type", "ui_main");
        bundle.putString("key_scan_type", "scan_type_ma");
        bundle.putString("key_ma_ui_type", "ui_tool_qr");
        mScanTopView = scanTopViewFactory.getScanTopView(this, bundle);
        mTopViewContainer.removeAllViews();
        // -1, -1 is MATCH_PARENT for both width and height, so the top view fills the container.
        mTopViewContainer.addView(mScanTopView, -1, -1);
        mScanTopView.onInitCamera();

        mScanTopView.setTopViewCallback(topViewCallback);

        mImgBack.setOnClickListener(view -> finish());

    }

    @Override
    public void initData() {
        bqcScanService = (BQCScanService) LauncherApplicationAgent.getInstance().
                getMicroApplicationContext().getExtServiceByInterface(BQCScanService.class.getName());

        HashMap<String, Object> engineParam = new HashMap<>();

        // An empty map is passed, so no engine parameter is overridden here.
        bqcScanService.setEngineParameters(engineParam);

        cameraScanHandler = bqcScanService.getCameraHandler();

        // Created here, and recreated if null by configPreviewAndRecognitionEngine, onResume and
        // topViewCallback.startPreview, so those paths still work if it is missing.
        scanHandler = new ScanHandler();
        scanHandler.setBqcScanService(bqcScanService);

        // Scanning starts here only if camera permission is already held; else it is asked for,
        // with request code 1. firstAutoStarted stops the following onResume from starting it a
        // second time.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
            isPermissionGranted = true;
            firstAutoStarted = true;
            try {
                autoStartScan();
            } catch (Exception e) {
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }


    }

    @Override
    public void setActionBar() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick(R.id.btn_open_photo)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_photo:
                // Storage read permission is requested at each tap; only when it is granted does
                // the picker open for any image type, with result code LOCAL_PICS_REQUEST.
                RxPermissions permissions = new RxPermissions(this);
                permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent picsIn = new Intent("android.intent.action.GET_CONTENT");
                                picsIn.setType("image/*");
                                startActivityForResult(picsIn, ScanCodeActivity.LOCAL_PICS_REQUEST);
                            } else {
                                showToast("请允许读取SD卡权限");
                            }

                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result for LOCAL_PICS_REQUEST is decoded, whatever resultCode is.
        if (data != null) {
            switch (requestCode) {
                case LOCAL_PICS_REQUEST:
                    Uri uri = data.getData();
                    recognizedBitmap(uri);
                    break;
                default:
                    break;
            }
        }
    }

    private void recognizedBitmap(Uri uri) {
        // The bitmap is decoded on the calling UI thread; only recognition runs on the background
        // thread below.
        Bitmap bitmap = uri2Bitmap(this, uri);

        if (bitmap == null) {
            showToast("没有图片被获取");
        } else {


            new Thread(() -> {
                // showLoading is posted to the UI thread, while recognition keeps running on the
                // worker thread.
                runOnUiThread(() -> {
                    showLoading();
                });


                MaScanEngineService maScanEngineService = new MaScanEngineServiceImpl();
                // A null result means no code was found; processBitmapRecognizeResult shows a
                // toast in that case.
                MaScanResult result = maScanEngineService.process(bitmap);
                processBitmapRecognizeResult(result);

            }).start();

        }
    }


    private void processBitmapRecognizeResult(MaScanResult maScanResult) {
        // Returns to the UI thread and does nothing if the activity is already finishing, so no
        // dialog or toast touches a closing screen.
        runOnUiThread(() -> {
            if (!isFinishing()) {
                hideLoading();

                if (maScanResult != null) {
                    EventBus.getDefault().post(new EventManager.ScanCodeResult(maScanResult.text));
                    finish();
                } else {
                    showToast("没有发现二维码/条形码");
                }

            }


        });

    }


    /**
     * Returns null when the stream cannot be opened, when any exception is thrown, or when
     * BitmapFactory cannot decode the data.
     */
    private Bitmap uri2Bitmap(Context mContext, Uri uri) {
        Bitmap result = null;
        try {
            InputStream in = mContext.getContentResolver().openInputStream(uri);
            result = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs only when both the texture view and the service parameters are ready. It binds the
     * display, notifies the camera handler, registers every engine and forces setScanType so the
     * current type is enabled again.
     */
    private void configPreviewAndRecognitionEngine() {

        if (null == mSurfaceView || !bqcServiceSetuped) {
            return;
        }

        bqcScanService.setDisplay(mSurfaceView);

        cameraScanHandler.onSurfaceViewAvailable();

        if (scanHandler == null) {
            scanHandler = new ScanHandler();
            scanHandler.setBqcScanService(bqcScanService);
        }

        scanHandler.registerAllEngine(false);

        // true forces the disable, set and enable sequence even though mScanType has not changed.
        setScanType(mScanType, true);
    }

    /**
     * Events from the camera service. The surface, preview and error events are acted on only
     * while the activity is not paused.
     */
    private BQCScanCallback bqcCallback = new BQCScanCallback() {
        public void onParametersSetted(long pCode) {
            // Stores the code that onPause passes to release, then finishes the setup that
            // configPreviewAndRecognitionEngine skipped earlier.
            postcode = pCode;
            bqcServiceSetuped = true;
            configPreviewAndRecognitionEngine();
        }

        public void onCameraAutoFocus(boolean success) {
        }

        public void onOuterEnvDetected(boolean shouldShow) {
        }

        public void onCameraReady() {
        }

        public void onSurfaceAvaliable() {
            if (pauseOrResume != -1 && bqcScanService != null) {
                cameraScanHandler.onSurfaceViewAvailable();
            }

        }

        public void onCameraOpened() {
            if (pauseOrResume == -1) {

            }
        }

        public void onPreviewFrameShow() {
            if (pauseOrResume != -1) {
                // Each shown preview frame tells the top view that scanning started and sets the
                // scan region again, with scanRect cached after the first frame.
                initScanRect();

                mScanTopView.onPreviewShow();
            }

        }

        public void onError(BQCScanError bqcScanError) {
            if (pauseOrResume != -1) {
                showToast(R.string.scan_open_camera_failed);
            }

        }
    };

    private BaseScanTopView.TopViewCallback topViewCallback = new BaseScanTopView.TopViewCallback() {
        public boolean turnTorch() {
            // Returns the torch state read back from the service after toggling it, or false when
            // there is no service.
            boolean isOn = false;
            if (bqcScanService != null) {
                boolean torchState = bqcScanService.isTorchOn();
                bqcScanService.setTorch(!torchState);
                isOn = bqcScanService.isTorchOn();
            }

            return isOn;
        }

        public void startPreview() {
            if (scanHandler == null) {
                scanHandler = new ScanHandler();
                scanHandler.setBqcScanService(bqcScanService);
            }

            // Opens the camera only when none is open, so repeated calls do not reopen it.
            if (null != bqcScanService && bqcScanService.getCamera() == null) {
                autoStartScan();
            }
        }

        public void stopPreview(boolean clearSurface) {
            realStopPreview();
        }

        public void clearSurface() {
        }

        public void scanSuccess() {
            ScanCodeActivity.this.scanSuccess = true;
        }

        public void turnEnvDetection(boolean on) {
        }
    };


    @Override
    public BQCScanEngine.EngineCallback makeScanResultCallback(ScanType type) {
        BQCScanEngine.EngineCallback maCallback = null;
        if (type == ScanType.SCAN_MA) {
            maCallback = new MaScanCallback() {
                @Override
                public void onResultMa(MaScanResult maScanResult) {

                    // The result is forwarded only while the top view exists; the activity then
                    // finishes with the decoded text on the EventBus.
                    if (mScanTopView != null) {

                        EventBus.getDefault().post(new EventManager.ScanCodeResult(maScanResult.text));
                        finish();
                    }
                }

            };
        }

        return maCallback;
    }

    @Override
    public void onResume() {
        super.onResume();
        pauseOrResume = 1;

        if (scanHandler == null) {
            scanHandler = new ScanHandler();
            scanHandler.setBqcScanService(bqcScanService);
        }

        // Restarts only when this resume did not follow a start already done in initData or the
        // permission result, no scan has succeeded, no gallery image is being recognised, and
        // camera permission is held.
        if (!firstAutoStarted && !scanSuccess && !mScanTopView.isBitmapRecognizing() && isPermissionGranted) {
            try {
                autoStartScan();
            } catch (Exception e) {
            }
        }

        if (mScanTopView != null) {
            mScanTopView.onResume();
        }
    }

    /**
     * The order matters: the top view is prepared, then bqcCallback is registered so the parameter
     * and preview events that follow reach this activity. The activity is passed as context and as
     * the ScanHandler.ScanResultCallbackProducer, and then the camera opens.
     */
    private void autoStartScan() {
        if (mScanTopView != null) {
            mScanTopView.onInitCamera();
        }

        cameraScanHandler.init(this, bqcCallback);
        scanHandler.setContext(this, this);
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseOrResume = -1;
        firstAutoStarted = false;

        if (isPermissionGranted) {
            realStopPreview();
        }

        if (bqcScanService != null) {
            // Releases using the code stored by onParametersSetted, even when permission was never
            // granted.
            cameraScanHandler.release(postcode);
        }

        scanHandler.reset();
        if (mScanTopView != null) {
            mScanTopView.onPause();
        }
    }

    public void startPreview() {
        // Opens the camera with an empty parameter map, then turns recognition on.
        initCameraParams();
        this.bqcScanService.setScanEnable(true);
    }

    private void realStopPreview() {
        cameraScanHandler.closeCamera();
        scanHandler.disableScan();
        if (mScanTopView != null) {
            mScanTopView.onStopScan();
        }
    }

    private void initScanRect() {
        mScanTopView.onStartScan();

        // Example: with a screen 1080 wide and cropWidth 720 the scale is 1.5; with cropWidth 900
        // it is 1.2; with 1200 it is 0.9 and becomes 1.0; with 540 it is 2.0 and becomes 1.5. When
        // cropWidth is 0 or less, the rect is stored but the region is first applied on the next
        // frame, through the else branch.
        if (scanRect == null) {
            scanRect = mScanTopView.getScanRect(this.bqcScanService.getCamera(), mSurfaceView.getWidth(), mSurfaceView.getHeight());
            float cropWidth = mScanTopView.getCropWidth();
            if (cropWidth > 0.0F) {
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                float screenWith = wm.getDefaultDisplay().getWidth();
                float screenHeight = wm.getDefaultDisplay().getHeight();
                // Enlarge the preview so the crop area fills the screen width, within 1.0 to 1.5
                float previewScale = screenWith / cropWidth;
                if (previewScale < 1.0F) {
                    previewScale = 1.0F;
                }

                if (previewScale > 1.5F) {
                    previewScale = 1.5F;
                }

                Matrix transform = new Matrix();
                // Scales around the screen centre so the preview grows evenly on every side.
                transform.setScale(previewScale, previewScale, screenWith / 2.0F, screenHeight / 2.0F);
                mSurfaceView.setTransform(transform);
                this.bqcScanService.setScanRegion(scanRect);
            }
        } else {
            this.bqcScanService.setScanRegion(scanRect);
        }
    }

    public void setScanType(ScanType scanType, boolean autoStarted) {
        // Engines are disabled before the type changes and enabled afterwards, so no frame is
        // processed with a half-switched type.
        if ((autoStarted || mScanType != scanType) && bqcScanService != null) {
            scanHandler.disableScan();
            mScanType = scanType;
            scanHandler.setScanType(mScanType);
            scanHandler.enableScan();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanHandler != null) {
            // The context is removed before the handler is destroyed.
            scanHandler.removeContext();
            scanHandler.destroy();
        }
        if (mScanTopView != null) {
            mScanTopView.onDestroy();
        }
    }


    private void initCameraParams() {
        HashMap<String, Object> parameters = new HashMap<String, Object>();

        cameraScanHandler.configAndOpenCamera(parameters);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the camera request from initData, is handled. A camera denial shows
        // a tip and stops at once, while a grant starts scanning and marks it as started for the
        // next onResume.
        if (requestCode == 1 && permissions != null && grantResults != null) {
            for (int index = 0; index < permissions.length && index < grantResults.length; ++index) {
                if (TextUtils.equals(permissions[index], Manifest.permission.CAMERA)) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        this.showToast(getResources().getString(R.string.scan_permission_deny_tips));
                        return;
                    } else {
                        isPermissionGranted = true;
                        firstAutoStarted = true;
                        try {
                            autoStartScan();
                        } catch (Exception e) {
                        }
                    }
                }
            }

        }
    }

}
