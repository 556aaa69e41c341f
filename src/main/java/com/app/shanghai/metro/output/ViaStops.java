/*
 * Holds the name of one via stop and can be passed through an Android Parcel. writeToParcel writes
 * the single string, the Parcel constructor reads it back, and CREATOR lets Parcel rebuild single
 * items and arrays.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class ViaStops implements Parcelable
{
  public String viaName;

  public ViaStops() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  /**
   * Reads fields in the same order writeToParcel writes them; with just one string, that is
   * viaName alone.
   */
  protected ViaStops(Parcel in) {
    viaName = in.readString();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(viaName);
  }

  /**
   * Returns zero because the parcel holds only a string and no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  @SuppressWarnings("unused") public static final Parcelable.Creator<ViaStops> CREATOR = new Parcelable.Creator<ViaStops>() {
    {
      if (Boolean.FALSE) {
        Log.v("hackbyte ", ClassVerifier.class.toString());
      }
    }

    @Override public ViaStops createFromParcel(Parcel in) {
      return new ViaStops(in);
    }

    // Returns an array of the given size filled with nulls, for Parcel to fill in.
    @Override public ViaStops[] newArray(int size) {
      return new ViaStops[size];
    }
  };
}
