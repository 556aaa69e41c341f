package com.app.shanghai.metro.ui.suggestions;

import android.app.Activity;
import android.widget.ImageView;

import com.app.shanghai.library.imagepicker.loader.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 选图器用 Glide 加载本地或网络图片
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);
    }
}
