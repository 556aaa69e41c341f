/*
 * Carries paging values for a list request: pageNo stays null until a caller sets it, while
 * pageSize starts at 20.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MetropayGettravelflowlistPostReq {
    public Integer pageNo;//当前页码
    public Integer pageSize = 20;//分页大小

    public MetropayGettravelflowlistPostReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
