package com.app.shanghai.library.imagepicker.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.shanghai.library.R;
import com.app.shanghai.library.imagepicker.ImagePicker;

/**
 * 预览并可删除；返回时以 ImagePicker.RESULT_CODE_BACK 带回剩下的图片
 */
public class ImagePreviewDelActivity extends ImagePreviewImgActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setText(R.string.lib_preview_delete);
        mBtnRight.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.lib_preview_delete_ask)
                .setNegativeButton(R.string.lib_cancel, null)
                .setPositiveButton(R.string.lib_ok, (dialog, which) -> delete())
                .show());
    }

    private void delete() {
        mImageItems.remove(mCurrentPosition);
        if (mImageItems.isEmpty()) {
            onBackPressed();
            return;
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        mCurrentPosition = mViewPager.getCurrentItem();
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        super.onBackPressed();
    }
}
