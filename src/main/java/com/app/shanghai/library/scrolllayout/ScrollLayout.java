package com.app.shanghai.library.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 可上下拖动的底部面板，内容为一个 ContentScrollView。
 * 三个停靠位置：OPENED 铺满，CLOSED 露出下半部分（初始），EXIT 完全拉出（移出屏幕）。
 * 面板上方的空白处不拦截触摸，可操作下层控件；背景透明度随展开程度变化。
 */
public class ScrollLayout extends FrameLayout {
    public enum Status {
        OPENED, CLOSED, EXIT
    }

    private static final float CLOSED_RATE = 0.5f;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private OnScrollChangedListener mListener;
    private Status mStatus = Status.CLOSED;
    private Status mTarget;
    private boolean mDragging;
    private float mDownY;
    private float mLastY;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    /** 面板顶边到本控件顶边的距离 */
    private int offsetOf(Status status) {
        return status == Status.OPENED ? 0 : status == Status.CLOSED ? (int) (getHeight() * CLOSED_RATE) : getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setOffset(offsetOf(mStatus));
    }

    private void setOffset(int offset) {
        scrollTo(0, -offset);
        float closed = offsetOf(Status.CLOSED);
        float progress = closed == 0 ? 0 : Math.max(0, Math.min(1, (closed - offset) / closed));
        if (getBackground() != null) {
            getBackground().setAlpha((int) (255 * progress));
        }
        if (mListener != null) {
            mListener.onScrollProgressChanged(progress);
        }
    }

    void onChildScroll(int top) {
        if (mListener != null) {
            mListener.onChildScroll(top);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 面板上方的空白处交给下层
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getY() < -getScrollY()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // 未铺满时拖的是面板；铺满后内容已到顶且往下拉时才拖面板
                boolean contentAtTop = getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1);
                if (Math.abs(dy) > mTouchSlop && (getScrollY() != 0 || (dy > 0 && contentAtTop))) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    setOffset((int) Math.max(0, Math.min(getHeight(), -getScrollY() + ev.getY() - mLastY)));
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                scrollToNearest();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** 松手后停到最近的位置 */
    private void scrollToNearest() {
        int offset = -getScrollY();
        mTarget = Status.OPENED;
        for (Status status : Status.values()) {
            if (Math.abs(offsetOf(status) - offset) < Math.abs(offsetOf(mTarget) - offset)) {
                mTarget = status;
            }
        }
        mScroller.startScroll(0, getScrollY(), 0, -offsetOf(mTarget) - getScrollY(), 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            setOffset(-mScroller.getCurrY());
            if (mScroller.isFinished()) {
                mStatus = mTarget;
                if (mListener != null) {
                    mListener.onScrollFinished(mStatus);
                }
            } else {
                invalidate();
            }
        }
    }

    public interface OnScrollChangedListener {
        /**
         * @param currentProgress 0 为 CLOSED 及以下，1 为 OPENED
         */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        /**
         * 内容滚动到的位置
         */
        void onChildScroll(int top);
    }
}
