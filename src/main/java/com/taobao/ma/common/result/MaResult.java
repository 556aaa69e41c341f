/*
 * Pairs an immutable type and text with public, mutable error-correction level, bit error count
 * and version fields.
 */
package com.taobao.ma.common.result;

import com.taobao.ma.common.model.MaType;

public class MaResult {
    private final MaType type;
    private final String             text;
    public char ecLevel;
    public int bitErrors;
    public int version;

    public MaResult(MaType type, String text){
        this.type = type;
        this.text = text;
    }

    /**
     * Fills all five fields in one call; only type and text become final.
     */
    public MaResult(MaType type, String text, char ecLevel, int bitErrors, int version){
        this.type = type;
        this.text = text;
        this.ecLevel = ecLevel;
        this.bitErrors = bitErrors;
        this.version = version;
    }

    public MaType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "MaResult [type=" + type + ", text=" + text + "]";
    }

}
