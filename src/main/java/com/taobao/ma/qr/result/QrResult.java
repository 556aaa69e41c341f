/*
 * Extends BaseResult with public, mutable geometry from the decoder: point coordinate arrays,
 * sizes and grid values, all set by the public constructor after it chains to the private one for
 * type and text.
 */
package com.taobao.ma.qr.result;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.taobao.ma.common.model.BaseResult;
import com.taobao.ma.common.model.MaType;

/** 
 * 普通QR码结果
 */
public final class QrResult extends BaseResult {
    /**
     * Stored by reference, not copied, so the arrays are shared with whatever object supplied
     * them.
     */
    public int[] pointsX;
    public int[] pointsY;
    public int sizeX;
    public int sizeY;
    public int gridX;
    public int gridY;

    private QrResult(MaType type, String text) {
        super(type, text);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    /**
     * Arguments go in the order pointsX, pointsY, sizeX, sizeY, gridX, gridY; swapping two ints
     * here still compiles.
     */
    public QrResult(MaType type, String text, int[] pointsX, int[] pointsY,int sizeX,int sizeY,int gridX,int gridY) {
        this(type, text);
        this.pointsX = pointsX;
        this.pointsY = pointsY;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.gridX = gridX;
        this.gridY = gridY;
    }

}
