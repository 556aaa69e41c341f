package com.app.shanghai.library.utils;

import android.text.TextWatcher;

/**
 * 只需实现 afterTextChanged 的 TextWatcher
 */
public abstract class TextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
