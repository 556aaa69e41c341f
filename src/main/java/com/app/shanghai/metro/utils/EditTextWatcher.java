package com.app.shanghai.metro.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * TextWatcher 适配器；给了清除按钮时，有文字才显示它
 */
public class EditTextWatcher implements TextWatcher {
    private View mClearView;

    public EditTextWatcher() {
    }

    public EditTextWatcher(View clearView) {
        mClearView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mClearView != null) {
            mClearView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    }
}
