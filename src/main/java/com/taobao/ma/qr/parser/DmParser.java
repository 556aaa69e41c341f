/*
 * Accepts only DM decoder output with type 1 and subType 1024, returning a plain BaseResult of
 * format and text with no extra fields.
 */
package com.taobao.ma.qr.parser;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.taobao.ma.common.model.BaseResult;
import com.taobao.ma.common.model.MaType;
import com.taobao.ma.common.model.MaWrapperResult;
import com.taobao.ma.parser.ResultParser;

public final class DmParser extends ResultParser {
    
    public DmParser() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    
    @Override
    public BaseResult parse(MaWrapperResult rawResult) {
        // A DM format with subType 0, the default, fails this check and returns null.
        boolean validResult = rawResult.type == 1 && rawResult.format == MaType.DM
        		&& rawResult.subType == 1024;
        if (!validResult) return null;
        
        // Only format and strCode are kept; decodeBytes, hiddenData and geometry are dropped.
        BaseResult mResult = new BaseResult(rawResult.format, rawResult.strCode);
        return mResult;
    }
    
}
