package com.app.shanghai.library.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.app.shanghai.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或快速滑动，停下时对齐到正中的一项；可循环
 */
public class MyWheelView extends View {
    private WheelAdapter mAdapter;
    private final List<OnWheelChangedListener> mListeners = new ArrayList<>();
    private int mVisibleItems = 5;
    private boolean mCyclic;
    private int mCurrentItem;
    /** 以像素计的滚动位置，第 i 项居中时为 i * mItemHeight */
    private int mScrollY;
    private int mLastY;
    private final int mItemHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = getResources().getDimensionPixelSize(R.dimen.lib_wheel_item_height);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mScroller = new Scroller(context);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(Math.min(mCurrentItem, Math.max(adapter.getItemsCount() - 1, 0)));
        invalidate();
    }

    public WheelAdapter getViewAdapter() {
        return mAdapter;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        mScroller.forceFinished(true);
        mScrollY = index * mItemHeight;
        updateCurrent();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mListeners.add(listener);
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** 把位置换成有效下标：循环时取模，否则夹在两端 */
    private int normalize(int index) {
        int n = count();
        return mCyclic ? (index % n + n) % n : Math.max(0, Math.min(index, n - 1));
    }

    private void updateCurrent() {
        if (count() == 0) {
            return;
        }
        if (!mCyclic) {
            mScrollY = Math.max(0, Math.min(mScrollY, (count() - 1) * mItemHeight));
        }
        int index = normalize(Math.round((float) mScrollY / mItemHeight));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度按最长的一项，两侧共留一个项高的空白
        int width = 0;
        mPaint.setTextSize(getResources().getDimension(R.dimen.lib_wheel_text_center));
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, (int) mPaint.measureText(mAdapter.getItem(i)));
        }
        setMeasuredDimension(resolveSize(width + mItemHeight, widthMeasureSpec),
                resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollY += mLastY - (int) event.getY();
                updateCurrent();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                // 终点对齐到最近的一项
                int end = Math.round((float) mScroller.getFinalY() / mItemHeight) * mItemHeight;
                mScroller.forceFinished(true);
                mScroller.startScroll(0, mScrollY, 0, end - mScrollY, 400);
                invalidate();
                break;
        }
        mLastY = (int) event.getY();
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            updateCurrent();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        mPaint.setColor(getResources().getColor(R.color.lib_divider));
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
        if (count() == 0) {
            return;
        }
        int first = (int) Math.floor((float) mScrollY / mItemHeight) - mVisibleItems / 2 - 1;
        for (int i = first; i <= first + mVisibleItems + 2; i++) {
            if (!mCyclic && (i < 0 || i >= count())) {
                continue;
            }
            float y = centerY + i * mItemHeight - mScrollY;
            boolean center = Math.abs(y - centerY) < mItemHeight / 2f;
            mPaint.setColor(getResources().getColor(center ? R.color.lib_text_dark : R.color.lib_text_gray));
            mPaint.setTextSize(getResources().getDimension(center ? R.dimen.lib_wheel_text_center : R.dimen.lib_wheel_text));
            canvas.drawText(mAdapter.getItem(normalize(i)), getWidth() / 2f, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    public interface WheelAdapter {
        int getItemsCount();

        String getItem(int index);
    }

    public interface OnWheelChangedListener {
        void onChanged(MyWheelView wheel, int oldValue, int newValue);
    }
}
