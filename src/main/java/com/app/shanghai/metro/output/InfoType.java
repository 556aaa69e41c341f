/*
 * Holds one information category as a name, a value and a display number, all strings.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class InfoType {
    public String codeName;
    public String codeValue;
    public String displayNum;

    public InfoType() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Returns only codeName, which may be null, so anything that shows the object as text shows
     * just the category name.
     */
    @Override
    public String toString() {
        return codeName;
    }
}
