package com.app.shanghai.library.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.shanghai.library.R;

/**
 * 包住一个内容控件（布局中的第一个子控件）：内容到顶后下拉刷新，到底后上拉加载更多（默认关闭）。
 * 拉过头部/底部的高度后松手即回调 BaseRefreshListener，直到 finishRefresh/finishLoadMore 才收起。
 * 还可用一个覆盖控件盖住内容：showView(2) 无数据，showView(4) 无线路（可显示步行、骑行信息），
 * showCoverView 任意控件，showView(0) 恢复内容。
 */
public class PullToRefreshLayout extends FrameLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADING = 3;
    private static final float DRAG_RATE = 0.5f;

    private final BaseRefreshView mHeaderView;
    private final BaseRefreshView mFooterView;
    private final int mTouchSlop;
    private View mContentView;
    private View mCoverView;
    private View mEmptyView;
    private View mRouteView;
    private BaseRefreshListener mRefreshListener;
    private boolean mCanRefresh = true;
    private boolean mCanLoadMore;
    private int mState = STATE_NONE;
    /** 当前拉动的是头部（true）还是底部 */
    private boolean mPullHeader;
    private float mDownY;
    private float mOffset;
    private ValueAnimator mAnimator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new HeadRefreshView(context);
        mFooterView = new LoadMoreView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        addView(mHeaderView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(mFooterView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mHeaderView.setVisible(false);
        mFooterView.setVisible(false);
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    /**
     * 不用手拉，直接进入刷新
     */
    public void autoRefresh() {
        if (mCanRefresh && mState == STATE_NONE) {
            mPullHeader = true;
            prepare(mHeaderView);
            startRefreshing();
        }
    }

    public void finishRefresh() {
        if (mState == STATE_REFRESHING) {
            finish(mHeaderView);
        }
    }

    public void finishLoadMore() {
        if (mState == STATE_LOADING) {
            finish(mFooterView);
        }
    }

    private void finish(BaseRefreshView view) {
        mState = STATE_NONE;
        view.finishing(Math.abs(mOffset), view.getView().getHeight());
        animateOffset(0, () -> {
            view.normal();
            view.setVisible(false);
        });
    }

    private void prepare(BaseRefreshView view) {
        view.setVisible(true);
        view.begin();
        view.normal();
        setOffset(mOffset);
    }

    private void startRefreshing() {
        BaseRefreshView view = mPullHeader ? mHeaderView : mFooterView;
        mState = mPullHeader ? STATE_REFRESHING : STATE_LOADING;
        if (mPullHeader) {
            showCoverView(null);
        }
        view.loading();
        // 布局前高度为 0，等布局后再展开
        post(() -> {
            if (mState == STATE_REFRESHING || mState == STATE_LOADING) {
                animateOffset(mPullHeader ? view.getView().getHeight() : -view.getView().getHeight(), null);
            }
        });
        if (mRefreshListener != null) {
            if (mPullHeader) {
                mRefreshListener.refresh();
            } else {
                mRefreshListener.loadMore();
            }
        }
    }

    /**
     * 手指移动 dy 后是否开始拉动：内容已到顶/底且允许刷新/加载
     */
    private boolean tryStartPull(float dy) {
        if (mState != STATE_NONE || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        View target = mCoverView != null ? mCoverView : mContentView;
        if (dy > 0 && mCanRefresh && (target == null || !target.canScrollVertically(-1))) {
            mPullHeader = true;
        } else if (dy < 0 && mCanLoadMore && (target == null || !target.canScrollVertically(1))) {
            mPullHeader = false;
        } else {
            return false;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mState = STATE_PULL;
        prepare(mPullHeader ? mHeaderView : mFooterView);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && tryStartPull(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_PULL || tryStartPull(dy)) {
                    BaseRefreshView view = mPullHeader ? mHeaderView : mFooterView;
                    float offset = mPullHeader ? Math.max(0, dy * DRAG_RATE) : Math.min(0, dy * DRAG_RATE);
                    setOffset(offset);
                    view.progress(Math.abs(offset), view.getView().getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULL) {
                    BaseRefreshView view = mPullHeader ? mHeaderView : mFooterView;
                    if (Math.abs(mOffset) >= view.getView().getHeight()) {
                        startRefreshing();
                    } else {
                        mState = STATE_NONE;
                        animateOffset(0, () -> view.setVisible(false));
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateOffset(float to, Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, to).setDuration(250);
        mAnimator.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue()));
        if (end != null) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                private boolean mCanceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    mCanceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mCanceled) {
                        end.run();
                    }
                }
            });
        }
        mAnimator.start();
    }

    /**
     * 内容随手指下移（正）或上移（负），头部/底部跟着露出
     */
    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView.getView() && child != mFooterView.getView()) {
                child.setTranslationY(offset);
            }
        }
        mHeaderView.getView().setTranslationY(offset - mHeaderView.getView().getHeight());
        mFooterView.getView().setTranslationY(offset + mFooterView.getView().getHeight());
    }

    /**
     * 0 显示内容，2 显示无数据，4 显示无线路及步行、骑行信息
     */
    public void showView(int status) {
        showCoverView(status == 2 ? getEmptyView() : status == 4 ? getRouteView() : null);
    }

    /**
     * 用 cover 盖住内容，null 时恢复内容
     */
    public void showCoverView(View cover) {
        if (cover == mCoverView) {
            return;
        }
        if (mCoverView != null) {
            removeView(mCoverView);
        }
        mCoverView = cover;
        if (cover != null) {
            addView(cover, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            cover.setTranslationY(mOffset);
        }
        if (mContentView != null) {
            mContentView.setVisibility(cover == null ? VISIBLE : GONE);
        }
    }

    private View getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.lib_layout_empty, this, false);
        }
        return mEmptyView;
    }

    private View getRouteView() {
        if (mRouteView == null) {
            mRouteView = LayoutInflater.from(getContext()).inflate(R.layout.lib_layout_empty_route, this, false);
        }
        return mRouteView;
    }

    private void setRouteText(int id, String text) {
        ((TextView) getRouteView().findViewById(id)).setText(text);
    }

    public void isVisibleWalkRouteInfo(boolean visible) {
        getRouteView().findViewById(R.id.lib_ll_walk).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setWalkDistance(String distance) {
        setRouteText(R.id.lib_tv_walk_distance, distance);
    }

    public void setWalkDuration(String duration) {
        setRouteText(R.id.lib_tv_walk_duration, duration);
    }

    public void isVisibleRideRouteInfo(boolean visible) {
        getRouteView().findViewById(R.id.lib_ll_ride).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRideDistance(String distance) {
        setRouteText(R.id.lib_tv_ride_distance, distance);
    }

    public void setRideDuration(String duration) {
        setRouteText(R.id.lib_tv_ride_duration, duration);
    }
}
