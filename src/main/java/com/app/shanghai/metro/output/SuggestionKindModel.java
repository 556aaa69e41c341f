/*
 * Holds kindId, kindName, parentId, a nullable Integer childFlag and a selectFlag boolean, and can
 * cross an Android Parcel. The Parcel constructor reads the fields back in the order writeToParcel
 * writes them, and CREATOR rebuilds instances from that data. toString returns kindName, so any
 * code that prints the object shows that name.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class SuggestionKindModel implements Parcelable {
    public String kindId;
    public String kindName;
    public String parentId;
    /**
     * A boxed Integer so that it can be null, which is why writeToParcel uses writeValue rather
     * than writeInt.
     */
    public Integer childFlag;
    public boolean selectFlag;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three strings, the child flag value and a flag byte; the Parcel constructor reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kindId);
        dest.writeString(this.kindName);
        dest.writeString(this.parentId);
        dest.writeValue(this.childFlag);
        dest.writeByte(this.selectFlag ? (byte) 1 : (byte) 0);
    }

    public SuggestionKindModel() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    protected SuggestionKindModel(Parcel in) {
        this.kindId = in.readString();
        this.kindName = in.readString();
        this.parentId = in.readString();
        // readValue returns null where writeValue stored a null, so the cast keeps a missing
        // childFlag null instead of failing.
        this.childFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.selectFlag = in.readByte() != 0;
    }

    public static final Creator<SuggestionKindModel> CREATOR = new Creator<SuggestionKindModel>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public SuggestionKindModel createFromParcel(Parcel source) {
            return new SuggestionKindModel(source);
        }

        @Override
        public SuggestionKindModel[] newArray(int size) {
            return new SuggestionKindModel[size];
        }
    };

    @Override
    public String toString() {
        // Returns null when kindName is unset.
        return kindName;
    }
}
