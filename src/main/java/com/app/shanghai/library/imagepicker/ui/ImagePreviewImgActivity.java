package com.app.shanghai.library.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanghai.library.R;
import com.app.shanghai.library.imagepicker.ImagePicker;
import com.app.shanghai.library.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 左右滑动查看大图（可缩放），从 selected_image_position 开始
 */
public class ImagePreviewImgActivity extends Activity {
    protected ArrayList<ImageItem> mImageItems;
    protected int mCurrentPosition;
    protected ViewPager mViewPager;
    protected TextView mBtnRight;
    private TextView mTvTitle;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_image_preview);
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }
        mCurrentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        findViewById(R.id.lib_btn_back).setOnClickListener(v -> onBackPressed());
        mTvTitle = (TextView) findViewById(R.id.lib_tv_title);
        mBtnRight = (TextView) findViewById(R.id.lib_btn_right);
        mBtnRight.setVisibility(View.GONE);
        mViewPager = (ViewPager) findViewById(R.id.lib_viewpager);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageItems.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(ImagePreviewImgActivity.this);
                ImagePicker.getInstance().getImageLoader().displayImage(ImagePreviewImgActivity.this,
                        mImageItems.get(position).path, photoView, getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        mViewPager.setCurrentItem(mCurrentPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                updateTitle();
            }
        });
        updateTitle();
    }

    protected void updateTitle() {
        mTvTitle.setText(getString(R.string.lib_preview_count, mCurrentPosition + 1, mImageItems.size()));
    }
}
