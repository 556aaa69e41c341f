package com.app.shanghai.metro.widget.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 相机预览上层：中间的扫码框（框外变暗，扫描时有移动的扫描线）和手电筒开关
 */
public class BaseScanTopView extends FrameLayout {
    private final Paint mPaint = new Paint();
    private final TextView mTorch;
    private TopViewCallback mCallback;
    private boolean mScanning;
    private int mLineOffset;

    public BaseScanTopView(Context context) {
        super(context);
        setWillNotDraw(false);
        mTorch = new TextView(context);
        mTorch.setTextColor(Color.WHITE);
        mTorch.setText("轻触照亮");
        mTorch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mTorch.setText(mCallback.turnTorch() ? "轻触关闭" : "轻触照亮");
                }
            }
        });
        addView(mTorch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    public void setTopViewCallback(TopViewCallback callback) {
        mCallback = callback;
    }

    /**
     * 扫码框（视图坐标）：居中的正方形，边长为较短边的 0.7
     */
    private Rect cropRect() {
        int size = (int) (Math.min(getWidth(), getHeight()) * 0.7f);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    public float getCropWidth() {
        return cropRect().width();
    }

    /**
     * 扫码框换算到相机帧坐标（竖屏时帧的横轴是视图的纵轴）；没有相机时为视图坐标
     */
    public Rect getScanRect(Camera camera, int previewWidth, int previewHeight) {
        Rect rect = cropRect();
        if (camera == null || previewWidth == 0 || previewHeight == 0) {
            return rect;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        float sx = size.height / (float) previewWidth;
        float sy = size.width / (float) previewHeight;
        return new Rect((int) (rect.top * sy), (int) (rect.left * sx), (int) (rect.bottom * sy), (int) (rect.right * sx));
    }

    /**
     * 图片识别由 Activity 完成，本视图不做图片识别
     */
    public boolean isBitmapRecognizing() {
        return false;
    }

    public void onInitCamera() {
        onStopScan();
    }

    public void onPreviewShow() {
        invalidate();
    }

    public void onStartScan() {
        mScanning = true;
        invalidate();
    }

    public void onStopScan() {
        mScanning = false;
        mLineOffset = 0;
        invalidate();
    }

    public void onResume() {
    }

    public void onPause() {
        onStopScan();
    }

    public void onDestroy() {
        onStopScan();
        mCallback = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect rect = cropRect();
        mTorch.layout(rect.centerX() - mTorch.getWidth() / 2, rect.bottom - mTorch.getHeight() * 2,
                rect.centerX() + mTorch.getWidth() / 2, rect.bottom - mTorch.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect rect = cropRect();
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), rect.top, mPaint);
        canvas.drawRect(0, rect.bottom, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, mPaint);
        canvas.drawRect(rect.right, rect.top, getWidth(), rect.bottom, mPaint);
        if (mScanning && rect.height() > 0) {
            mPaint.setColor(Color.GREEN);
            int y = rect.top + mLineOffset;
            canvas.drawRect(rect.left, y, rect.right, y + 4, mPaint);
            mLineOffset = (mLineOffset + 8) % rect.height();
            postInvalidateDelayed(30);
        }
    }

    /**
     * 顶层视图要宿主做的事
     */
    public interface TopViewCallback {
        boolean turnTorch();

        void startPreview();

        void stopPreview(boolean clearSurface);

        void clearSurface();

        void scanSuccess();

        void turnEnvDetection(boolean on);
    }
}
