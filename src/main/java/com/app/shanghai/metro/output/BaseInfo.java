/*
 * Holds one station's base data as twenty strings, among them names in two languages, pinyin,
 * facility and toilet positions, picture references and coordinates. It implements Parcelable so
 * the record can pass between Android components. writeToParcel writes the twenty strings in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The Parcel carries no field names, only position, so a field added or moved in
 * one list must be moved identically in the other.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class BaseInfo implements Parcelable {
    public String entranceInfo;
    public String elevator;
    public String baseId;
    public String elevatorEn;
    public String entranceInfoEn;
    public String fullpinyin;
    /**
     * Coordinates are kept as strings, so callers must parse them before doing any arithmetic.
     */
    public String latitude;
    public String pinyin;
    public String stName;
    public String stNameEn;
    public String stNo;
    public String statPic;
    public String stationCode;
    public String streetPic;
    public String toiletInside;
    public String toiletPosition;
    public String toiletPositionEn;
    public String type;
    public String x;
    public String y;


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order from here to the end of the method is the wire format, and it must match the
        // read order in the Parcel constructor exactly.
        dest.writeString(this.entranceInfo);
        dest.writeString(this.elevator);
        dest.writeString(this.baseId);
        dest.writeString(this.elevatorEn);
        dest.writeString(this.entranceInfoEn);
        dest.writeString(this.fullpinyin);
        dest.writeString(this.latitude);
        dest.writeString(this.pinyin);
        dest.writeString(this.stName);
        dest.writeString(this.stNameEn);
        dest.writeString(this.stNo);
        dest.writeString(this.statPic);
        dest.writeString(this.stationCode);
        dest.writeString(this.streetPic);
        dest.writeString(this.toiletInside);
        dest.writeString(this.toiletPosition);
        dest.writeString(this.toiletPositionEn);
        dest.writeString(this.type);
        dest.writeString(this.x);
        dest.writeString(this.y);
    }

    public BaseInfo() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Reads fields in the same order they were written. For example, stName is the ninth string
     * read because it was the ninth string written.
     */
    protected BaseInfo(Parcel in) {
        this.entranceInfo = in.readString();
        this.elevator = in.readString();
        this.baseId = in.readString();
        this.elevatorEn = in.readString();
        this.entranceInfoEn = in.readString();
        this.fullpinyin = in.readString();
        this.latitude = in.readString();
        this.pinyin = in.readString();
        this.stName = in.readString();
        this.stNameEn = in.readString();
        this.stNo = in.readString();
        this.statPic = in.readString();
        this.stationCode = in.readString();
        this.streetPic = in.readString();
        this.toiletInside = in.readString();
        this.toiletPosition = in.readString();
        this.toiletPositionEn = in.readString();
        this.type = in.readString();
        this.x = in.readString();
        this.y = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild BaseInfo objects from a Parcel and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<BaseInfo> CREATOR = new Parcelable.Creator<BaseInfo>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public BaseInfo createFromParcel(Parcel source) {
            return new BaseInfo(source);
        }

        @Override
        public BaseInfo[] newArray(int size) {
            return new BaseInfo[size];
        }
    };
}
