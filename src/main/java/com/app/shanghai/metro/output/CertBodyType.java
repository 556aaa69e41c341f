/*
 * Holds one certificate type entry as public string fields: an id, a code, a name, a description,
 * a logo and tips. It is built with no-argument defaults.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 证件类型
 */
public class CertBodyType {
        public String configId;
        public String code;
        public String configName;
        public String configDesc;
        public String logo;
        public String tips;

        public CertBodyType() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

    }
