/*
 * Collects raw decoder output in public mutable fields, which the parsers read to build typed
 * results. Each parser accepts it only when type is 1 and format, and for most of them subType,
 * match its own values.
 */
package com.taobao.ma.common.model;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Arrays;

public final class MaWrapperResult {
    public int           type;
    /**
     * Defaults to 0, so parsers that check subType reject the object until the decoder sets it.
     */
    public int           subType   = 0;
    public String        strCode;
    public byte[]        decodeBytes;
    public String        hiddenData;
    public MaType   format;
    public int           sizeX;
    public int           sizeY;
    public int           gridX;
    public int           gridY;
    public int[]         pointsX;
    public int[]         pointsY;

    public MaWrapperResult() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    
    @Override
    public final String toString() {
        // Leaves out format, sizes, grids and points; Arrays.toString prints a null decodeBytes as
        // "null".
        return "MaWapperResult [type=" + type + ", subType=" + subType + ", strCode=" + strCode + ", decodeBytes="
               + Arrays.toString(decodeBytes) + ", hiddenData=" + hiddenData + "]";
    }
    
}
