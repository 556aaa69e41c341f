/*
 * Draws a horizontal row of step icons joined by bars and centred across the last measured width.
 * Steps before the handling position show their completed icon, the handling step shows its own
 * icon, and later steps show a default icon. setStepData sets the step count and requests layout;
 * onMeasure sizes the view from that count, onSizeChanged works out each icon's centre x and the
 * bar's vertical band, and onDraw paints the bars and then the icons from those positions. The
 * listener is called after the positions are rebuilt and at the start of every draw, and
 * getCirclePositionList gives it the live position list.
 */
package com.app.shanghai.metro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.bean.StepIndicatorBean;

import java.util.ArrayList;

public class StepsIndicatorView extends View {
    /**
     * Last width taken from a width spec that was not UNSPECIFIED; icon positions are centred
     * within this width rather than within the view's own measured width.
     */
    private int screenWidth;//屏幕宽度
    /**
     * A 40dp base size in pixels; the height cap, bar height, icon radius and gap are all
     * fractions of it.
     */
    private int defaultStepIndicatorNum = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    private float mCircleRadius;

    private float mLinePadding;
    private float mLineHeight;
    private float mLeftY;
    private float mCenterY;
    private float mRightY;
    private Path mPath;
    private PathEffect mEffects;
    private Paint mUnFinishPaint;//未完成的画笔
    private Paint mFinishedPaint;
    private OnDrawIndicatorListener mOnDrawListener;

    private int mUnFinishLineColor = ContextCompat.getColor(getContext(),R.color.shape_solid_12000000);

    private int mFinishedLineColor = ContextCompat.getColor(getContext(),R.color.left_bg_color);

    private int mStepNum = 0;
    private ArrayList<StepIndicatorBean> mStepBeanList;
    private ArrayList<Float> mCirclePositionList;
    private Drawable mDefaultIcon;
    private Drawable mFinishedIcon;
    private Drawable mAttentionIcon;
    /**
     * Index of the current step, which decides how each bar and icon is drawn; it starts at 0, so
     * the first icon shows as the handling step until this is set.
     */
    private int mHandingPosition;

    public StepsIndicatorView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public StepsIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepsIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    private void init() {

        mStepBeanList = new ArrayList<>();
        mPath = new Path();
        // Dashes of 8px on and 8px off with a phase of 1; the effect is applied only to the
        // unfinished paint.
        mEffects = new DashPathEffect(new float[]{8,8,8,8}, 1);
        mCirclePositionList = new ArrayList<>();
        mUnFinishPaint = new Paint();
        mFinishedPaint = new Paint();
        mUnFinishPaint.setAntiAlias(true);
        mUnFinishPaint.setColor(mUnFinishLineColor);
        mUnFinishPaint.setStyle(Paint.Style.STROKE);
        mUnFinishPaint.setStrokeWidth(2);
        mFinishedPaint.setAntiAlias(true);
        mFinishedPaint.setColor(mFinishedLineColor);
        mFinishedPaint.setStyle(Paint.Style.STROKE);
        mFinishedPaint.setStrokeWidth(2);
        mUnFinishPaint.setPathEffect(mEffects);
        // The style is switched to FILL after the stroke settings, so finished bars draw as filled
        // rectangles while unfinished bars stay dashed outlines.
        mFinishedPaint.setStyle(Paint.Style.FILL);
        // With the 40dp base, the bar is 1.6dp high, the icon radius is 8dp and the gap between
        // icons is 30dp.
        mLineHeight = 0.04f * defaultStepIndicatorNum;
        mCircleRadius = 0.20f * defaultStepIndicatorNum;
        mLinePadding = 0.75f * defaultStepIndicatorNum;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // An UNSPECIFIED width keeps the previous screenWidth, which is 0 before any other
        // measure.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        // The height is the 40dp base, reduced to the spec's size when the parent sets an AT_MOST
        // or EXACTLY limit.
        int height = defaultStepIndicatorNum;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        // The measured width is n icon diameters plus n-1 gaps; for example, 3 steps give 3*16 +
        // 2*30 = 108dp, whatever width the spec offers.
        int width = (int) (mStepNum * mCircleRadius * 2 + (mStepNum - 1) * mLinePadding);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bar band is mLineHeight tall and centred vertically in the view.
        mCenterY = 0.5f * getHeight();
        mLeftY = mCenterY - mLineHeight / 2;
        mRightY = mCenterY + mLineHeight / 2;
        mCirclePositionList.clear();
        for (int i = 0; i < mStepNum; i++) {
            // This offset centres the row in screenWidth; for example, a 360dp width and a 108dp
            // row give 126dp, so the centres fall at 134, 180 and 226dp.
            float paddingLeft = (screenWidth - mStepNum * mCircleRadius * 2 - (mStepNum - 1) * mLinePadding) / 2;
            mCirclePositionList.add(mCircleRadius + paddingLeft + i * mCircleRadius * 2 + i * mLinePadding);
        }
        // Called after the positions are rebuilt, so the listener sees the new ones.
        if (mOnDrawListener != null) mOnDrawListener.onDrawIndicator();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mOnDrawListener != null) mOnDrawListener.onDrawIndicator();
        mUnFinishPaint.setColor(mUnFinishLineColor); //未完成画笔
        mFinishedPaint.setColor(mFinishedLineColor);
        // Bar i joins icon i to icon i+1 and reaches 5px under each icon, so no gap shows at the
        // icon edges.
        for (int i = 0; i < mCirclePositionList.size() - 1; i++) {
            float preComplectedXPosition = mCirclePositionList.get(i); //当前步骤位置
            float afterComplectedXPosition = mCirclePositionList.get(i + 1);
            // Bars up to and including the handling index are fully finished; the next bar is
            // split at its midpoint into a finished half and a dashed half; the rest are dashed.
            // With 3 steps and position 0, bar 0 is finished and bar 1 is split.
            if (i <= mHandingPosition) {
                canvas.drawRect(mCircleRadius + preComplectedXPosition - 5, mLeftY,
                        afterComplectedXPosition - mCircleRadius + 5, mRightY, mFinishedPaint);
            } else if (i == mHandingPosition + 1) {
                canvas.drawRect(mCircleRadius + preComplectedXPosition - 5, mLeftY,
                        (preComplectedXPosition + afterComplectedXPosition) / 2, mRightY, mFinishedPaint);
                canvas.drawRect((preComplectedXPosition + afterComplectedXPosition) / 2, mLeftY,
                        afterComplectedXPosition - mCircleRadius + 5, mRightY, mUnFinishPaint); //画未完成线
            } else {
                canvas.drawRect(mCircleRadius + preComplectedXPosition - 5, mLeftY,
                        afterComplectedXPosition - mCircleRadius + 5, mRightY, mUnFinishPaint);
            }
        } //画圆操作
        for (int i = 0; i < mCirclePositionList.size(); i++) {
            float currentComplectedXPosition = mCirclePositionList.get(i);
            // Each icon fills a square of side twice the radius, centred on its position and
            // truncated to whole pixels.
            Rect rect = new Rect((int) (currentComplectedXPosition - mCircleRadius), (int) (mCenterY - mCircleRadius),
                    (int) (currentComplectedXPosition + mCircleRadius), (int) (mCenterY + mCircleRadius));
            // The positions come from the step count at the last size change, so the bean list
            // must still hold at least that many entries.
            StepIndicatorBean stepsBean = mStepBeanList.get(i);
            // On every draw, each icon is loaded from the bean's resource ids, and which one is
            // chosen depends on comparing the index with the handling position.
            if (i < mHandingPosition) { //获取图标
                mFinishedIcon = ContextCompat.getDrawable(getContext(), stepsBean.getCompletedIcon());
                mFinishedIcon.setBounds(rect);
                mFinishedIcon.draw(canvas);
            } else if (i == mHandingPosition) { //当前步骤
                mAttentionIcon = ContextCompat.getDrawable(getContext(), stepsBean.getHandingIcon());
                mAttentionIcon.setBounds(rect);
                mAttentionIcon.draw(canvas);
            } else { //未完成步骤
                mDefaultIcon = ContextCompat.getDrawable(getContext(), stepsBean.getDefaultIcon());
                mDefaultIcon.setBounds(rect);
                mDefaultIcon.draw(canvas);
            }
        }
    }

    /**
     * Returns the live list rather than a copy; it is cleared and refilled on each size change.
     */
    public ArrayList<Float> getCirclePositionList() {
        return mCirclePositionList;
    }


    /**
     * The colour is read on the next draw; this call does not invalidate the view itself.
     */
    public void setUnCompletedLineColor(int unCompletedLineColor) {
        mUnFinishLineColor = unCompletedLineColor;
    }

    public void setCompletedLineColor(int completedLineColor) {
        mFinishedLineColor = completedLineColor;
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        mDefaultIcon = defaultIcon;
    }

    public void setCompleteIcon(Drawable completeIcon) {
        mFinishedIcon = completeIcon;
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        mAttentionIcon = attentionIcon;
    }

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }

    /**
     * The step count drives both the measured width and the positions; requestLayout triggers a
     * new measure, and the positions are rebuilt only when the resulting size actually changes.
     */
    public void setStepData(ArrayList<StepIndicatorBean> stepsBeanList) {
        mStepBeanList = stepsBeanList; // 填充数据
        mStepNum = mStepBeanList.size(); //测算尺寸
        requestLayout();
    }

    /**
     * Takes effect on the next draw; this method does not redraw the view by itself.
     */
    public void setHandingPosition(int position) {
        mHandingPosition = position;
    }



    public interface OnDrawIndicatorListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * Called from onSizeChanged and again at the start of every onDraw.
         */
        void onDrawIndicator();
    }

}
