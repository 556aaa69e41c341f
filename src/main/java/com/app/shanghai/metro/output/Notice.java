/*
 * Holds eleven public string fields that can travel both through an Android Parcel and through
 * Java serialization. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a Parcel stores values by position, not by name. CREATOR is the hook the platform
 * uses to rebuild Notice objects, and Transit relies on it when it reads its noticeList back.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class Notice implements Parcelable, Serializable {

    public String dealTime;
    public String gmtModify;
    public String endStationId;
    public String lineId;
    public String remark;
    public String seqNum;
    public String startStationId;
    public String state;
    public String stmtDay;
    public String tosColorStateId;
    public String tosSource;

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format, with dealTime first and tosSource
        // eleventh; swapping two lines without changing the constructor would load each value into
        // its neighbour's field.
        dest.writeString(this.dealTime);
        dest.writeString(this.gmtModify);
        dest.writeString(this.endStationId);
        dest.writeString(this.lineId);
        dest.writeString(this.remark);
        dest.writeString(this.seqNum);
        dest.writeString(this.startStationId);
        dest.writeString(this.state);
        dest.writeString(this.stmtDay);
        dest.writeString(this.tosColorStateId);
        dest.writeString(this.tosSource);
    }

    public Notice() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; readString gives back null
     * where a null was written, so null fields survive the round trip.
     */
    protected Notice(Parcel in) {
        this.dealTime = in.readString();
        this.gmtModify = in.readString();
        this.endStationId = in.readString();
        this.lineId = in.readString();
        this.remark = in.readString();
        this.seqNum = in.readString();
        this.startStationId = in.readString();
        this.state = in.readString();
        this.stmtDay = in.readString();
        this.tosColorStateId = in.readString();
        this.tosSource = in.readString();
    }

    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
