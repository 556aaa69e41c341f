/*
 * Holds user feedback: a kind id, the text, a contact name and mobile, and a list of image ids. As
 * a Parcelable, writeToParcel writes the four strings and then the image id list, and the Parcel
 * constructor, called through CREATOR, reads them back in the same order.
 */
package com.app.shanghai.metro.input;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class SuggestionReq implements Parcelable {
    public String kindId;

    public String suggestionContent;

    public String contactName;

    public String contactMobile;

    public List<String> imgIdList;

    /**
     * Stores the caller's imgIdList reference itself, so later changes to that list show up in
     * this object.
     */
    public SuggestionReq(String kindId, String suggestionContent, String contactName, String contactMobile, List<String> imgIdList) {
        this.kindId = kindId;
        this.suggestionContent = suggestionContent;
        this.contactName = contactName;
        this.contactMobile = contactMobile;
        this.imgIdList = imgIdList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kindId);
        dest.writeString(this.suggestionContent);
        dest.writeString(this.contactName);
        dest.writeString(this.contactMobile);
        dest.writeStringList(this.imgIdList);
    }

    /**
     * Leaves every field null, so values must be set on the public fields directly.
     */
    public SuggestionReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    protected SuggestionReq(Parcel in) {
        this.kindId = in.readString();
        this.suggestionContent = in.readString();
        this.contactName = in.readString();
        this.contactMobile = in.readString();
        // createStringArrayList restores the list written by writeStringList as a new ArrayList; a
        // null list is written and read back as null.
        this.imgIdList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SuggestionReq> CREATOR = new Parcelable.Creator<SuggestionReq>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public SuggestionReq createFromParcel(Parcel source) {
            return new SuggestionReq(source);
        }

        @Override
        public SuggestionReq[] newArray(int size) {
            return new SuggestionReq[size];
        }
    };
}
