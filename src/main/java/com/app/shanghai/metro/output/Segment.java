/*
 * Held in Transit's segmentList: five strings, a Busline list and the isVisible flag, all of which
 * can cross an Android Parcel. The Parcel constructor and writeToParcel use the same order, but it
 * is not the declaration order, because isVisible is declared first yet stored last.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class Segment implements Parcelable {
    /**
     * Defaults to false and is carried through the Parcel, so a rebuilt Segment keeps the value it
     * had.
     */
    public boolean isVisible = false;
    public String walking;
    public String distance;
    public String duration;
    public String entranceName; //乘车站
    public String exitName; //下车站
    public List<Busline> buslineList;


    public Segment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    protected Segment(Parcel in) {
        this.walking = in.readString();
        this.distance = in.readString();
        this.duration = in.readString();
        this.entranceName = in.readString();
        this.exitName = in.readString();
        // Rebuilt with Busline.CREATOR; a null list written by writeTypedList comes back null.
        this.buslineList = in.createTypedArrayList(Busline.CREATOR);
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.isVisible = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Segment> CREATOR = new Parcelable.Creator<Segment>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public Segment createFromParcel(Parcel in) {
            return new Segment(in);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.walking);
        dest.writeString(this.distance);
        dest.writeString(this.duration);
        dest.writeString(this.entranceName);
        dest.writeString(this.exitName);
        dest.writeTypedList(this.buslineList);
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
