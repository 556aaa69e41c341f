package com.app.shanghai.library.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 选图与预览界面加载图片的方式，由使用方实现（如用 Glide）
 */
public interface ImageLoader {

    /**
     * @param path 本地路径或网络地址
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
