/*
 * Holds three strings and a list of Transit objects, and can be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor must agree on order: the three strings come first, then
 * the typed Transit list. That list is rebuilt with Transit.CREATOR, so each Transit, with the
 * Segment and Notice objects inside it, goes through its own Parcel code.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class RoutePlaningRes implements Parcelable {
    public String count;
    public String distance;
    public String taxiCost;
    public ArrayList<Transit> transitList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.count);
        dest.writeString(this.distance);
        dest.writeString(this.taxiCost);
        // writeTypedList writes the size, or -1 for a null list, so createTypedArrayList in the
        // constructor gives back null rather than an empty list in that case.
        dest.writeTypedList(this.transitList);
    }

    public RoutePlaningRes() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    protected RoutePlaningRes(Parcel in) {
        this.count = in.readString();
        this.distance = in.readString();
        this.taxiCost = in.readString();
        this.transitList = in.createTypedArrayList(Transit.CREATOR);
    }

    public static final Parcelable.Creator<RoutePlaningRes> CREATOR = new Parcelable.Creator<RoutePlaningRes>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public RoutePlaningRes createFromParcel(Parcel source) {
            return new RoutePlaningRes(source);
        }

        @Override
        public RoutePlaningRes[] newArray(int size) {
            return new RoutePlaningRes[size];
        }
    };
}
