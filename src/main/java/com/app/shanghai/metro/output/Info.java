/*
 * Holds one information item as strings: its type, titles, image, link, related stops and lines,
 * publish time and author. It is Serializable so that InfoRes can be serialized.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class Info implements Serializable {
    public String infoType;
    public String infoTitle;
    public String imageUrl;
    public String tinyTitle;
    public String tinyContent;
    public String infoUrl;
    public String relateStops;
    public String relateLines;
    public String publishTime;
    public String infoAuthor;

    public Info() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
