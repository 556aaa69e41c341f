/*
 * Holds one saved line with its reminder settings, times, ids and description, and can travel
 * through an Android Parcel. writeToParcel writes all nine fields as strings, and the Parcel
 * constructor reads them back in the same order. CREATOR ties the two together so Parcel can
 * rebuild single items and arrays.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class lineCollect implements Parcelable {

  public String isReminder;
  public String gmtCreate;
  public String lineCollectId;
  public String collectName;
  public String departureTime;
  public String userId;
  public String gmtModify;
  public String reminderTime;
  public String collectDesc;

  public lineCollect() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  /**
   * Returns zero because the parcel holds only strings and no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * This write order is the parcel layout. The Parcel constructor reads in exactly this order, so
   * adding or moving a field means changing both methods together.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.isReminder);
    dest.writeString(this.gmtCreate);
    dest.writeString(this.lineCollectId);
    dest.writeString(this.collectName);
    dest.writeString(this.departureTime);
    dest.writeString(this.userId);
    dest.writeString(this.gmtModify);
    dest.writeString(this.reminderTime);
    dest.writeString(this.collectDesc);
  }

  /**
   * Reads the nine strings in write order; if the two orders differ, values land in the wrong
   * fields with no error raised.
   */
  protected lineCollect(Parcel in) {
    this.isReminder = in.readString();
    this.gmtCreate = in.readString();
    this.lineCollectId = in.readString();
    this.collectName = in.readString();
    this.departureTime = in.readString();
    this.userId = in.readString();
    this.gmtModify = in.readString();
    this.reminderTime = in.readString();
    this.collectDesc = in.readString();
  }

  public static final Creator<lineCollect> CREATOR = new Creator<lineCollect>() {
    {
      if (Boolean.FALSE) {
        Log.v("hackbyte ", ClassVerifier.class.toString());
      }
    }

    @Override public lineCollect createFromParcel(Parcel source) {
      return new lineCollect(source);
    }

    // Returns an array of nulls of the given size, which Parcel then fills.
    @Override public lineCollect[] newArray(int size) {
      return new lineCollect[size];
    }
  };
}
