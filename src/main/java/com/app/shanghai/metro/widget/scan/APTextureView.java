package com.app.shanghai.metro.widget.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 扫码相机预览的显示面
 */
public class APTextureView extends TextureView {
    public APTextureView(Context context) {
        super(context);
    }

    public APTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
