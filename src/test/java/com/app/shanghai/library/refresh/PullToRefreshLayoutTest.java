package com.app.shanghai.library.refresh;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshLayoutTest {
    private PullToRefreshLayout mLayout;
    private int mRefreshCount;
    private int mLoadMoreCount;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        mLayout = new PullToRefreshLayout(context);
        mLayout.addView(new View(context));
        mLayout.onFinishInflate();
        mLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mRefreshCount++;
            }

            @Override
            public void loadMore() {
                mLoadMoreCount++;
            }
        });
        mLayout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mLayout.layout(0, 0, 480, 800);
    }

    private void drag(float fromY, float toY) {
        mLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            mLayout.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        mLayout.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullDownRefreshesOnceUntilFinished() {
        drag(100, 130);
        assertEquals(0, mRefreshCount);
        drag(100, 700);
        assertEquals(1, mRefreshCount);
        drag(100, 700);
        assertEquals(1, mRefreshCount);
        mLayout.finishRefresh();
        drag(100, 700);
        assertEquals(2, mRefreshCount);
    }

    @Test
    public void noRefreshWhenRefreshIsOff() {
        mLayout.setCanRefresh(false);
        drag(100, 700);
        mLayout.autoRefresh();
        assertEquals(0, mRefreshCount);
    }

    @Test
    public void pullUpLoadsMoreOnlyWhenOn() {
        drag(700, 100);
        assertEquals(0, mLoadMoreCount);
        mLayout.setCanLoadMore(true);
        drag(700, 100);
        assertEquals(1, mLoadMoreCount);
        mLayout.finishLoadMore();
        drag(700, 100);
        assertEquals(2, mLoadMoreCount);
    }
}
