package com.app.shanghai.library.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 裁剪图片：居中一个裁剪框，拖动、双指缩放图片，使要保留的部分落在框内；图片始终盖满裁剪框
 */
public class CropImageView extends ImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private Style mStyle = Style.RECTANGLE;
    private int mFocusWidth = 280;
    private int mFocusHeight = 280;
    private Bitmap mBitmap;
    private final RectF mFocusRect = new RectF();
    private final Matrix mMatrix = new Matrix();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mMaskPaint.setColor(0xaa000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                fitFocus();
                return true;
            }
        });
    }

    /**
     * 裁剪框的形状与大小（像素），超出控件时等比缩小
     */
    public void setFocus(Style style, int focusWidth, int focusHeight) {
        mStyle = style;
        mFocusWidth = focusWidth;
        mFocusHeight = focusHeight;
        reset();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    /** 算出裁剪框，图片以盖满裁剪框的最小比例居中 */
    private void reset() {
        if (mBitmap == null || getWidth() == 0) {
            return;
        }
        float fit = Math.min(1f, Math.min(getWidth() / (float) mFocusWidth, getHeight() / (float) mFocusHeight));
        float fw = mFocusWidth * fit, fh = mFocusHeight * fit;
        mFocusRect.set((getWidth() - fw) / 2, (getHeight() - fh) / 2, (getWidth() + fw) / 2, (getHeight() + fh) / 2);
        mMaskPath.reset();
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mStyle == Style.CIRCLE) {
            mMaskPath.addCircle(mFocusRect.centerX(), mFocusRect.centerY(), Math.min(fw, fh) / 2, Path.Direction.CW);
        } else {
            mMaskPath.addRect(mFocusRect, Path.Direction.CW);
        }
        mMatrix.reset();
        mMatrix.postTranslate((getWidth() - mBitmap.getWidth()) / 2f, (getHeight() - mBitmap.getHeight()) / 2f);
        fitFocus();
    }

    /** 放大到至少盖满裁剪框，再把留出的空隙平移掉 */
    private void fitFocus() {
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(image);
        float scale = Math.max(mFocusRect.width() / image.width(), mFocusRect.height() / image.height());
        if (scale > 1) {
            mMatrix.postScale(scale, scale, mFocusRect.centerX(), mFocusRect.centerY());
            image.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(image);
        }
        float dx = image.left > mFocusRect.left ? mFocusRect.left - image.left
                : image.right < mFocusRect.right ? mFocusRect.right - image.right : 0;
        float dy = image.top > mFocusRect.top ? mFocusRect.top - image.top
                : image.bottom < mFocusRect.bottom ? mFocusRect.bottom - image.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
            fitFocus();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        canvas.drawPath(mMaskPath, mMaskPaint);
        if (mStyle == Style.CIRCLE) {
            canvas.drawCircle(mFocusRect.centerX(), mFocusRect.centerY(), Math.min(mFocusRect.width(), mFocusRect.height()) / 2, mBorderPaint);
        } else {
            canvas.drawRect(mFocusRect, mBorderPaint);
        }
    }

    /**
     * 裁剪框内的图片，缩放到 outX × outY；圆形框且不按矩形保存时圆外透明
     */
    public Bitmap getCropBitmap(int outX, int outY, boolean isSaveRectangle) {
        Matrix toOut = new Matrix(mMatrix);
        toOut.postTranslate(-mFocusRect.left, -mFocusRect.top);
        toOut.postScale(outX / mFocusRect.width(), outY / mFocusRect.height());
        Bitmap out = Bitmap.createBitmap(outX, outY, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (mStyle == Style.CIRCLE && !isSaveRectangle) {
            BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(toOut);
            paint.setShader(shader);
            canvas.drawOval(new RectF(0, 0, outX, outY), paint);
        } else {
            canvas.drawBitmap(mBitmap, toOut, paint);
        }
        return out;
    }
}
