/*
 * Holds a route query between two points, each given as a name and a value string, with optional
 * strategy, trip time and source flag. As a Parcelable it can be passed in an Intent or Bundle:
 * writeToParcel writes the seven strings in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.app.shanghai.metro.input;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class RoutePlaningReq implements Parcelable {
    public String origin;

    public String destination;

    public String strategy;

    public String tripTime;

    public String originName;

    public String destinationName;

    public String fromFlag;


    /**
     * Takes each name before its value (originName, then origin), which differs from the field
     * order; swapping two of these string arguments still compiles but mixes names and values.
     */
    public RoutePlaningReq(String originName, String origin, String destinationName, String destination, String strategy, String tripTime, String fromFlag) {
        this.origin = origin;
        this.originName = originName;
        this.destinationName = destinationName;
        this.destination = destination;
        this.strategy = strategy;
        this.tripTime = tripTime;
        this.fromFlag = fromFlag;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Leaves strategy, tripTime and fromFlag null; parceling still works, because writeString and
     * readString both carry null strings.
     */
    public RoutePlaningReq(String originName, String origin, String destinationName, String destination) {
        this.origin = origin;
        this.originName = originName;
        this.destinationName = destinationName;
        this.destination = destination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.origin);
        parcel.writeString(this.destination);
        parcel.writeString(this.strategy);
        parcel.writeString(this.tripTime);
        parcel.writeString(this.originName);
        parcel.writeString(this.destinationName);
        parcel.writeString(this.fromFlag);
    }

    public static final Parcelable.Creator<RoutePlaningReq> CREATOR = new Parcelable.Creator<RoutePlaningReq>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public RoutePlaningReq createFromParcel(Parcel source) {
            return new RoutePlaningReq(source);
        }

        @Override
        public RoutePlaningReq[] newArray(int size) {
            return new RoutePlaningReq[size];
        }
    };

    /**
     * Must read the fields in exactly the order writeToParcel writes them, or values land in the
     * wrong fields.
     */
    protected RoutePlaningReq(Parcel in) {
        this.origin = in.readString();
        this.destination = in.readString();
        this.strategy = in.readString();
        this.tripTime = in.readString();
        this.originName = in.readString();
        this.destinationName = in.readString();
        this.fromFlag = in.readString();
    }
}
