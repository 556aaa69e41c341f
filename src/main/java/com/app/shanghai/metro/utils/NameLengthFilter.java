package com.app.shanghai.metro.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制名称长度：汉字等非 ASCII 字符算 2，其他算 1
 */
public class NameLengthFilter implements InputFilter {
    private final int mMaxLength;

    public NameLengthFilter(int maxLength) {
        mMaxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = mMaxLength - (length(dest, 0, dstart) + length(dest, dend, dest.length()));
        int i = start;
        for (; i < end; i++) {
            keep -= length(source, i, i + 1);
            if (keep < 0) {
                break;
            }
        }
        return i == end ? null : source.subSequence(start, i);
    }

    private static int length(CharSequence text, int start, int end) {
        int length = 0;
        for (int i = start; i < end; i++) {
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }
}
