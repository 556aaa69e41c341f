package com.app.shanghai.library.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 显示或移除一层引导；已显示过的标识记在 SharedPreferences 中
 */
public class Controller {
    private static final String SP_NAME = "NewbieGuide";
    private final NewbieGuide mGuide;
    private final SharedPreferences mSp;
    private GuideLayout mGuideLayout;

    Controller(NewbieGuide guide) {
        mGuide = guide;
        mSp = guide.activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 盖在界面最上层显示引导；该标识已显示过且非 alwaysShow 时不显示
     */
    public void show() {
        if (mGuideLayout != null || (!mGuide.alwaysShow && mSp.getBoolean(mGuide.label, false))) {
            return;
        }
        mGuideLayout = new GuideLayout(mGuide.activity);
        if (mGuide.layoutRes != 0) {
            LayoutInflater.from(mGuide.activity).inflate(mGuide.layoutRes, mGuideLayout, true);
        }
        if (mGuide.everyWhereCancelable) {
            mGuideLayout.setOnClickListener(v -> remove());
        }
        ((ViewGroup) mGuide.activity.getWindow().getDecorView()).addView(mGuideLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSp.edit().putBoolean(mGuide.label, true).apply();
        if (mGuide.onGuideChangedListener != null) {
            mGuide.onGuideChangedListener.onShowed(this);
        }
    }

    /**
     * 移除正在显示的引导层，未显示时无效果
     */
    public void remove() {
        if (mGuideLayout == null) {
            return;
        }
        ((ViewGroup) mGuideLayout.getParent()).removeView(mGuideLayout);
        mGuideLayout = null;
        if (mGuide.onGuideChangedListener != null) {
            mGuide.onGuideChangedListener.onRemoved(this);
        }
    }

    /**
     * 清除标识的显示记录，使其可再次显示
     */
    public void resetLabel(String label) {
        mSp.edit().remove(label).apply();
    }

    /**
     * 背景色铺满，高亮处挖空
     */
    private class GuideLayout extends FrameLayout {
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(mGuide.backgroundColor);
            for (HighLight highLight : mGuide.highLights) {
                RectF rect = highLight.getRectF(this);
                if (highLight.getType() == HighLight.Type.CIRCLE) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), highLight.getRadius(), mClearPaint);
                } else {
                    canvas.drawRect(rect, mClearPaint);
                }
            }
        }
    }
}
