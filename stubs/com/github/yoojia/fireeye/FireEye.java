/*
 * Replacement for FireEye: checks each added field's text against its patterns; a failing field shows
 * the message as its error.
 */
package com.github.yoojia.fireeye;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FireEye {
    private final List<TextView> mFields = new ArrayList<>();
    private final List<ValuePattern> mPatterns = new ArrayList<>();
    private final List<Long> mValues = new ArrayList<>();

    public FireEye(Context context) {
    }

    public FireEye add(TextView field, ValuePattern... patterns) {
        for (ValuePattern pattern : patterns) {
            mFields.add(field);
            mPatterns.add(pattern);
            mValues.add(pattern.value);
        }
        return this;
    }

    public Result test() {
        for (int i = 0; i < mFields.size(); i++) {
            ValuePattern pattern = mPatterns.get(i);
            long value = mValues.get(i);
            String text = mFields.get(i).getText().toString().trim();
            if (pattern == ValuePattern.MaxLength ? text.length() > value : text.length() < value) {
                mFields.get(i).setError((pattern == ValuePattern.MaxLength ? "长度不能超过" : "长度不能少于") + value);
                return new Result(false);
            }
        }
        return new Result(true);
    }
}
