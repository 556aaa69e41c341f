/*
 * Describes one selectable amount option, with its labels, the payable amount and two flags, and
 * makes it Parcelable so it can pass between Android components. writeToParcel writes eight
 * strings and then two bytes. The protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Adding, removing or reordering a field in one place without the
 * other shifts every later value.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class Amounts implements Parcelable {

    public Amounts() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public String configId;
    public String configTitle;
    public String configDesc;
    public String amount;
    public String depositDiscountLabel;
    public String depositDiscountLabelPosition;
    public String depositLabel;
    public String amountPayable;
    public boolean isCashPledge;
    public boolean enabledFlag;

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.configId);
        dest.writeString(this.configTitle);
        dest.writeString(this.configDesc);
        dest.writeString(this.amount);
        dest.writeString(this.depositDiscountLabel);
        dest.writeString(this.depositDiscountLabelPosition);
        dest.writeString(this.depositLabel);
        dest.writeString(this.amountPayable);
        // A Parcel has no boolean write here, so each flag goes out as one byte: true becomes 1
        // and false becomes 0.
        dest.writeByte((byte) (this.isCashPledge ? 1 : 0));
        dest.writeByte((byte) (this.enabledFlag ? 1 : 0));
    }

    protected Amounts(Parcel in) {
        this.configId = in.readString();
        this.configTitle = in.readString();
        this.configDesc = in.readString();
        this.amount = in.readString();
        this.depositDiscountLabel = in.readString();
        this.depositDiscountLabelPosition = in.readString();
        this.depositLabel = in.readString();
        this.amountPayable = in.readString();
        // Any non-zero byte reads as true, so a flag written as 1 comes back true and 0 comes back
        // false.
        this.isCashPledge = in.readByte() != 0;
        this.enabledFlag = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild Amounts objects, and newArray lets it
     * allocate typed arrays of a given size.
     */
    public static final Parcelable.Creator<Amounts> CREATOR = new Parcelable.Creator<Amounts>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public Amounts createFromParcel(Parcel source) {
            return new Amounts(source);
        }

        @Override
        public Amounts[] newArray(int size) {
            return new Amounts[size];
        }
    };
}
