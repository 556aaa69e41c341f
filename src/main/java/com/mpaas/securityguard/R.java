package com.mpaas.securityguard;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    public R() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static final class attr {
        public attr() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
    public static final class string {
        public static final int app_name=0x7f020000;

        public string() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
