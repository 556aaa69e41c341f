/*
 * Turns QR decoder output with type 1 and subType 512 into a QrResult that carries the code text
 * plus corner points, sizes and grid values.
 */
package com.taobao.ma.qr.parser;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.taobao.ma.common.model.BaseResult;
import com.taobao.ma.common.model.MaType;
import com.taobao.ma.common.model.MaWrapperResult;
import com.taobao.ma.parser.ResultParser;
import com.taobao.ma.qr.result.QrResult;

/**
 * qr码解析器
 */
public final class QrParser extends ResultParser {
    
    public QrParser() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    
    @Override
    public BaseResult parse(MaWrapperResult rawResult) {
        // A QR format with another subType, such as 2050, is rejected with null.
        boolean validResult = rawResult.type == 1 && rawResult.format == MaType.QR
        		&& rawResult.subType == 512;
        if (!validResult) return null;
        
        // The point arrays are handed over as the same references, so later changes to the raw
        // result's arrays show up in the QrResult.
        QrResult mResult = new QrResult(rawResult.format, rawResult.strCode,rawResult.pointsX,rawResult.pointsY,rawResult.sizeX,rawResult.sizeY,rawResult.gridX,rawResult.gridY);
        return mResult;
    }
    
}
