package com.app.shanghai.library.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 轮播图的一页：按地址加载网络图片
 */
public class NetworkImageViewHolder implements Holder<String> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        ImageLoaderUtils.display(context, mImageView, url);
    }
}
