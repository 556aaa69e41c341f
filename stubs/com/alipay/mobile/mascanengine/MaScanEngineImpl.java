/* Stand-in for the code scan engine: decodes QR and bar codes in a picture with ZXing. */
package com.alipay.mobile.mascanengine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public class MaScanEngineImpl extends BQCScanEngine {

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
            return new MaScanResult(new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText());
        } catch (ReaderException e) {
            return null;
        }
    }
}
