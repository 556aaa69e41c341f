package com.app.shanghai.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.app.shanghai.library.R;
import com.bumptech.glide.Glide;

public class ImageLoaderUtils {

    /**
     * 加载网络或本地图片，加载中与失败时显示占位图
     */
    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.drawable.lib_image_placeholder)
                .error(R.drawable.lib_image_placeholder).into(imageView);
    }
}
