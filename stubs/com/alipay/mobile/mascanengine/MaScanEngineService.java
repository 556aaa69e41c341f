/* Stand-in for the code scan engine service: recognises a code in a picture file or a Bitmap. */
package com.alipay.mobile.mascanengine;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;

public abstract class MaScanEngineService {
    protected abstract void onCreate(Bundle bundle);

    protected abstract void onDestroy(Bundle bundle);

    public abstract Class<? extends BQCScanEngine> getEngineClazz();

    /** The code in the picture, or null when there is none. */
    public abstract MaScanResult process(String path);

    public abstract MaScanResult process(Bitmap bitmap);
}
