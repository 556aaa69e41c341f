/*
 * Holds one banner entry's display data as plain strings, including image and click URLs,
 * position, display rules and validity times. It is Serializable, so it can sit inside a
 * serialized BannerAdRes.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class BannerAd implements Serializable {
    public String bizType;
    public String showType;
    public String showPosition;
    public String imageUrl;
    public String displayNumber;
    public String displayRule;
    public String effectTime;
    public String invalidTime;
    public String tinyTitle;
    public String tinyContent;
    public String title;
    public String clickUrl;

    public BannerAd() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
