package com.app.shanghai.library.guide;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导：NewbieGuide.with(activity) 设置后 build() 得到 Controller
 */
public class NewbieGuide {
    final Activity activity;
    final List<HighLight> highLights = new ArrayList<>();
    OnGuideChangedListener onGuideChangedListener;
    int backgroundColor = 0xb2000000;
    int layoutRes;
    boolean everyWhereCancelable = true;
    String label;
    boolean alwaysShow;

    private NewbieGuide(Activity activity) {
        this.activity = activity;
    }

    public static NewbieGuide with(Activity activity) {
        return new NewbieGuide(activity);
    }

    public NewbieGuide setOnGuideChangedListener(OnGuideChangedListener listener) {
        onGuideChangedListener = listener;
        return this;
    }

    public NewbieGuide setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /**
     * 引导层上显示的说明布局
     */
    public NewbieGuide setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /**
     * 点击引导层任意位置即关闭
     */
    public NewbieGuide setEveryWhereCancelable(boolean cancelable) {
        everyWhereCancelable = cancelable;
        return this;
    }

    public NewbieGuide addHighLight(View view, HighLight.Type type) {
        highLights.add(new HighLight(view, type));
        return this;
    }

    /**
     * 引导层标识，同一标识只显示一次（除非 alwaysShow）
     */
    public NewbieGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NewbieGuide alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }
}
