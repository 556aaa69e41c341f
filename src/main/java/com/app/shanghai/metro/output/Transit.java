/*
 * Holds eleven strings plus a Segment list and a Notice list, and is passed through an Android
 * Parcel, for example inside RoutePlaningRes's transitList. writeToParcel and the Parcel
 * constructor keep one fixed order. The two lists are encoded differently: segments go as a typed
 * list rebuilt by Segment.CREATOR, and notices go as a generic list whose elements carry their own
 * type tags.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class Transit implements Parcelable {
    public String transitNo;
    public String transitPoint;
    public String cost;
    public String duration;
    public String walkingDistance;
    public String nightflag;
    public String missed;
    public String transitInfo;
    public String runStatus;
    public String lineStr;
    public String runInfo;
    public List<Segment> segmentList;
    public List<Notice> noticeList;

    @Override
    public int describeContents() {
        return 0;
    }

    public Transit() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Reads eleven strings, then the Segment list and the Notice list, matching writeToParcel field
     * for field.
     */
    protected Transit(Parcel in) {
        this.transitNo = in.readString();
        this.transitPoint = in.readString();
        this.cost = in.readString();
        this.duration = in.readString();
        this.walkingDistance = in.readString();
        this.nightflag = in.readString();
        this.missed = in.readString();
        this.transitInfo = in.readString();
        this.runStatus = in.readString();
        this.lineStr = in.readString();
        this.runInfo = in.readString();
        this.segmentList = in.createTypedArrayList(Segment.CREATOR);
        // readArrayList needs Notice's class loader because writeList stored each Notice through
        // writeValue along with its class name; the raw ArrayList it returns is assigned to
        // List<Notice> without a type check.
        this.noticeList = in.readArrayList(Notice.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transitNo);
        dest.writeString(this.transitPoint);
        dest.writeString(this.cost);
        dest.writeString(this.duration);
        dest.writeString(this.walkingDistance);
        dest.writeString(this.nightflag);
        dest.writeString(this.missed);
        dest.writeString(this.transitInfo);
        dest.writeString(this.runStatus);
        dest.writeString(this.lineStr);
        dest.writeString(this.runInfo);
        // Segments are written as a typed list with no class name per element, so the constructor
        // must read them with Segment.CREATOR at exactly this position.
        dest.writeTypedList(this.segmentList);
        // writeList writes each Notice through writeValue, tagging it with its type, so this call
        // must stay paired with readArrayList in the constructor.
        dest.writeList(this.noticeList);
    }

    public static final Creator<Transit> CREATOR = new Creator<Transit>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public Transit createFromParcel(Parcel in) {
            return new Transit(in);
        }

        @Override
        public Transit[] newArray(int size) {
            return new Transit[size];
        }
    };
}
