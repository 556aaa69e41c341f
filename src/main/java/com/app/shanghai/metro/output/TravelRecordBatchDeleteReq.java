/*
 * Holds two lists of string ids, serialNoList and recordIdList;
 * MetropayTravelrecordbatchdeletePostReq carries an instance of it in its _requestBody field.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class TravelRecordBatchDeleteReq {
    public List<String> serialNoList;
    public List<String> recordIdList;

    public TravelRecordBatchDeleteReq() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
