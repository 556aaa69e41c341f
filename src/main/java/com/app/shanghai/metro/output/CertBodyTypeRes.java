/*
 * Carries the list of CertBodyType entries with an error code and message. The list field keeps
 * its spelling as certBodyTyepList.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

/**
 * 证件类型表输出对象
 */
public class CertBodyTypeRes {
        public String errCode;
        public String errMsg;
        public List<CertBodyType> certBodyTyepList;

        public CertBodyTypeRes() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
