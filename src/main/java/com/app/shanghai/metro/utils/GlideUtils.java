package com.app.shanghai.metro.utils;

import android.content.Context;
import android.widget.ImageView;

import com.app.shanghai.metro.R;
import com.bumptech.glide.Glide;

/**
 * Glide 加载图片
 */
public class GlideUtils {
    /**
     * 头像：加载前和失败时显示默认头像；不做淡入（圆形头像控件不支持）
     */
    public static void loadHead(Context ctx, ImageView imageView, String url) {
        Glide.with(ctx).load(url).placeholder(R.drawable.glide_utils_head).error(R.drawable.glide_utils_head)
                .dontAnimate().into(imageView);
    }
}
