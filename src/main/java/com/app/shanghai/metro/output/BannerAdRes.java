/*
 * Groups banner entries into three lists beside an error code and message. Java serialization of
 * the whole reply works because BannerAd is itself Serializable.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerAdRes implements Serializable{
    public String errCode;
    public String errMsg;
    public ArrayList<BannerAd> bannerList;
    public ArrayList<BannerAd> topBannerList;
    public ArrayList<BannerAd> centerBannerList;

    public BannerAdRes () {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
