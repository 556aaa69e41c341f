/*
 * Base class for turning a MaWrapperResult into a BaseResult; each subclass in this document
 * returns null for input it does not handle.
 */
package com.taobao.ma.parser;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.taobao.ma.common.model.BaseResult;
import com.taobao.ma.common.model.MaWrapperResult;

public abstract class ResultParser {
    public ResultParser()
    {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    /**
     * Callers can try several parsers on the same input and take the first non-null result.
     */
    public abstract BaseResult parse(MaWrapperResult result);
}
