/* Stand-in for the code scan engine: decodes QR and bar codes in a picture with ZXing, then reads them with the scan SDK's parsers. */
package com.alipay.mobile.mascanengine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.taobao.ma.common.model.BaseResult;
import com.taobao.ma.common.model.MaType;
import com.taobao.ma.common.model.MaWrapperResult;
import com.taobao.ma.parser.ResultParser;
import com.taobao.ma.qr.parser.AntiFakeParser;
import com.taobao.ma.qr.parser.Base64Parser;
import com.taobao.ma.qr.parser.DmParser;
import com.taobao.ma.qr.parser.Gen3Parser;
import com.taobao.ma.qr.parser.QrParser;

import java.util.Collections;

public class MaScanEngineImpl extends BQCScanEngine {
    private static final ResultParser[] PARSERS = {new QrParser(), new DmParser(), new Gen3Parser(), new Base64Parser(), new AntiFakeParser()};

    public static MaScanResult process(String path) {
        return process(BitmapFactory.decodeFile(path));
    }

    public static MaScanResult process(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MaScanResult(parse(new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE))));
        } catch (ReaderException e) {
            return null;
        }
    }

    /** QR and Data Matrix codes are read by their parser; a code no parser takes keeps its text. */
    private static String parse(Result result) {
        MaWrapperResult raw = new MaWrapperResult();
        raw.type = 1;
        raw.strCode = result.getText();
        raw.decodeBytes = result.getRawBytes();
        if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
            raw.format = MaType.QR;
            raw.subType = 512;
        } else if (result.getBarcodeFormat() == BarcodeFormat.DATA_MATRIX) {
            raw.format = MaType.DM;
            raw.subType = 1024;
        }
        for (ResultParser parser : PARSERS) {
            BaseResult parsed = parser.parse(raw);
            if (parsed != null) {
                return parsed.text;
            }
        }
        return raw.strCode;
    }
}
