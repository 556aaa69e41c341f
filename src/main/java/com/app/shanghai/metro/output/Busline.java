/*
 * Describes one bus or metro leg with its stops, timing and distance fields, and a list of
 * intermediate ViaStops, and makes it Parcelable. writeToParcel writes thirteen strings, then the
 * typed stop list, then two more strings. The protected Parcel constructor, reached through
 * CREATOR, reads back in exactly that order. Because the list sits in the middle, reordering it on
 * only one side shifts every field after it.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class Busline implements Parcelable {
    public String departureStop;
    public String arrivalStop;
    public String name;
    public String type;
    public String distance;
    public String duration;
    public String startTime;
    public String endTime;
    public String viaNum;
    public String near1st;
    public String near2nd;
    /**
     * This flag is kept as a string rather than a boolean, so callers must compare its text.
     */
    public String isMetro;
    public String lineNo;
    public List<ViaStops> viaStopsList;
    public String nameShort;
    public String lastStName;

    public Busline() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    protected Busline(Parcel in) {
        departureStop = in.readString();
        arrivalStop = in.readString();
        name = in.readString();
        type = in.readString();
        distance = in.readString();
        duration = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        viaNum = in.readString();
        near1st = in.readString();
        near2nd = in.readString();
        isMetro = in.readString();
        lineNo = in.readString();
        // ViaStops.CREATOR rebuilds each element. If the written list was null, writeTypedList
        // records a negative length and this returns null, so viaStopsList can be null after a
        // round trip.
        viaStopsList = in.createTypedArrayList(ViaStops.CREATOR);
        nameShort = in.readString();
        lastStName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(departureStop);
        dest.writeString(arrivalStop);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(distance);
        dest.writeString(duration);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(viaNum);
        dest.writeString(near1st);
        dest.writeString(near2nd);
        dest.writeString(isMetro);
        dest.writeString(lineNo);
        // Each element is written through its own writeToParcel without a class name, which is why
        // the reader must supply ViaStops.CREATOR.
        dest.writeTypedList(viaStopsList);
        dest.writeString(nameShort);
        dest.writeString(lastStName);
    }

    /**
     * Returns 0 because no file descriptors are included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild Busline objects and to allocate typed arrays.
     */
    public static final Creator<Busline> CREATOR = new Creator<Busline>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public Busline createFromParcel(Parcel in) {
            return new Busline(in);
        }

        @Override
        public Busline[] newArray(int size) {
            return new Busline[size];
        }
    };
}
