/*
 * Holds a metro pay account's state, label, balance, pledge amount and a list of travel types, all
 * as Serializable public fields. Java serialization also requires each TMetroPayTravelTypeModel in
 * the list to be Serializable.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.ArrayList;

public class MetroPayAccountInfo implements Serializable {
    public String errCode;
    public String errMsg;
    public String accountState;
    public String accountStateLabel;
    public String accountBalance;
    public String pledgeAmount;
    public ArrayList<TMetroPayTravelTypeModel> travelTypeList;

    public MetroPayAccountInfo() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
