/*
 * Accepts only GEN3 decoder output with type 1 and subType 32768, returning a plain BaseResult of
 * format and text with nothing else.
 */
package com.taobao.ma.qr.parser;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.taobao.ma.common.model.BaseResult;
import com.taobao.ma.common.model.MaType;
import com.taobao.ma.common.model.MaWrapperResult;
import com.taobao.ma.parser.ResultParser;

public final class Gen3Parser extends ResultParser {
    
    public Gen3Parser() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    
    @Override
    public BaseResult parse(MaWrapperResult rawResult) {
        // Format and subType must both match; GEN3 with any other subType, including the default
        // 0, returns null.
        boolean validResult = rawResult.type == 1 && rawResult.format == MaType.GEN3
        		&& rawResult.subType == 32768;
        if (!validResult) return null;
        
        // Geometry, hiddenData and decodeBytes from the raw result are not carried over.
        BaseResult mResult = new BaseResult(rawResult.format, rawResult.strCode);
        return mResult;
    }
    
}
