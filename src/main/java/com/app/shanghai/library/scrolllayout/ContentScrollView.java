package com.app.shanghai.library.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollLayout 里的内容，滚动位置报给 ScrollLayout 的监听
 */
public class ContentScrollView extends ScrollView {

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getParent() instanceof ScrollLayout) {
            ((ScrollLayout) getParent()).onChildScroll(t);
        }
    }
}
