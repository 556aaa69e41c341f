package com.app.shanghai.metro.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.app.shanghai.library.utils.TextChangeListener;

/**
 * TextWatcher 适配器；给了清除按钮时，有文字才显示它
 */
public class EditTextWatcher extends TextChangeListener {
    private View mClearView;

    public EditTextWatcher() {
    }

    public EditTextWatcher(View clearView) {
        mClearView = clearView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mClearView != null) {
            mClearView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    }
}
