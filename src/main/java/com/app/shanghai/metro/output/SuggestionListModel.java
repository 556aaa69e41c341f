/*
 * Holds suggestionId and suggestionSummary and can cross an Android Parcel. writeToParcel writes
 * the id and then the summary, and the Parcel constructor reads them in that same order, so
 * CREATOR rebuilds the same pair.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class SuggestionListModel implements Parcelable {
    public String suggestionId;
    public String suggestionSummary;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the Parcel
        // constructor; otherwise every later read shifts.
        dest.writeString(this.suggestionId);
        dest.writeString(this.suggestionSummary);
    }

    public SuggestionListModel() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    protected SuggestionListModel(Parcel in) {
        this.suggestionId = in.readString();
        this.suggestionSummary = in.readString();
    }

    public static final Creator<SuggestionListModel> CREATOR = new Creator<SuggestionListModel>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public SuggestionListModel createFromParcel(Parcel source) {
            return new SuggestionListModel(source);
        }

        @Override
        public SuggestionListModel[] newArray(int size) {
            return new SuggestionListModel[size];
        }
    };
}
