/*
 * Parcelable pair of title and content strings, so an instance can travel inside an Intent or
 * Bundle. writeToParcel writes both fields, and CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package com.app.shanghai.metro.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class HtmlBean implements Parcelable {
    private String titleName;
    private String tinyContent;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTinyContent() {
        return tinyContent;
    }

    public void setTinyContent(String tinyContent) {
        this.tinyContent = tinyContent;
    }

    public HtmlBean(String titleName, String tinyContent) {
        this.titleName = titleName;
        this.tinyContent = tinyContent;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 0 means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in HtmlBean(Parcel); swapping one side swaps title
     * and content on arrival.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.titleName);
        dest.writeString(this.tinyContent);
    }

    protected HtmlBean(Parcel in) {
        this.titleName = in.readString();
        this.tinyContent = in.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays when reading from a Parcel.
     */
    public static final Parcelable.Creator<HtmlBean> CREATOR = new Parcelable.Creator<HtmlBean>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public HtmlBean createFromParcel(Parcel source) {
            return new HtmlBean(source);
        }

        @Override
        public HtmlBean[] newArray(int size) {
            return new HtmlBean[size];
        }
    };
}
