/*
 * Turns decoder output in the TB_ANTI_FAKE format into an AntiFakeResult that keeps the hidden
 * data beside the code text.
 */
package com.taobao.ma.qr.parser;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.taobao.ma.common.model.BaseResult;
import com.taobao.ma.common.model.MaType;
import com.taobao.ma.common.model.MaWrapperResult;
import com.taobao.ma.parser.ResultParser;
import com.taobao.ma.qr.result.AntiFakeResult;

public final class AntiFakeParser extends ResultParser {

    public AntiFakeParser() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public BaseResult parse(MaWrapperResult rawResult) {
        // Unlike the DM, Gen3, QR and Base64 parsers, subType is not checked here; type 1 with
        // format TB_ANTI_FAKE is enough.
        boolean validResult = rawResult.type == 1 && rawResult.format == MaType.TB_ANTI_FAKE;
        if (!validResult) return null;

        // hiddenData is passed through as is, so it may be null when the decoder left it unset.
        AntiFakeResult mResult = new AntiFakeResult(rawResult.format, rawResult.strCode, rawResult.hiddenData);
        return mResult;
    }

}
