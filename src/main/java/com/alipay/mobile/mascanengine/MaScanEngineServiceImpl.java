/*
 * Hands scanning work to MaScanEngineImpl. getEngineClazz gives callers that class as the engine
 * type, and both process overloads pass a file path or a Bitmap to its static decoders, returning
 * the MaScanResult unchanged. The create and destroy hooks keep no state and do nothing.
 */
package com.alipay.mobile.mascanengine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;

public class MaScanEngineServiceImpl extends MaScanEngineService {
    public MaScanEngineServiceImpl() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public Class<? extends BQCScanEngine> getEngineClazz() {
        return MaScanEngineImpl.class;
    }

    @Override
    public MaScanResult process(String path) {
        return MaScanEngineImpl.process(path);
    }

    @Override
    public MaScanResult process(Bitmap bitmap) {
        return MaScanEngineImpl.process(bitmap);
    }
}
