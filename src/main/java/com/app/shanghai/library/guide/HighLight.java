package com.app.shanghai.library.guide;

import android.graphics.RectF;
import android.view.View;

/**
 * 引导层上要高亮的控件及高亮的形状
 */
public class HighLight {
    public enum Type {
        CIRCLE, RECTANGLE
    }

    private final View mHole;
    private final Type mType;

    public HighLight(View hole, Type type) {
        mHole = hole;
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    /**
     * 控件在 target 中的位置
     */
    public RectF getRectF(View target) {
        int[] holeLocation = new int[2];
        int[] targetLocation = new int[2];
        mHole.getLocationInWindow(holeLocation);
        target.getLocationInWindow(targetLocation);
        float left = holeLocation[0] - targetLocation[0];
        float top = holeLocation[1] - targetLocation[1];
        return new RectF(left, top, left + mHole.getWidth(), top + mHole.getHeight());
    }

    /**
     * 圆形高亮的半径：外接圆
     */
    public float getRadius() {
        return (float) Math.hypot(mHole.getWidth(), mHole.getHeight()) / 2;
    }
}
