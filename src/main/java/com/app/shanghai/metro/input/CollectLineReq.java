/*
 * Request body for saving a route as a collection: the constructor copies a name, a description,
 * the route detail object, reminder settings, a departure time and a collection type into public
 * fields as given, with no checks.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.output.lineCollectDetailRes;

public class CollectLineReq {
    public String collectName ;
    public String collectDesc ;
    /**
     * Holds the whole route detail object rather than just its id.
     */
    public lineCollectDetailRes transitMap ;
    /**
     * Reminder flag, reminder time and departure time are plain strings, so their format is
     * whatever the caller passes in.
     */
    public String isReminder ;
    public String reminderTime ;
    public String departureTime ;
    public String collectType ;
    public CollectLineReq( String collectName, String collectDesc,
                           lineCollectDetailRes transitMap, String isReminder,
                          String reminderTime , String departureTime ,String collectType) {
        this.collectName = collectName;
        this.collectDesc = collectDesc;
        this.transitMap = transitMap;
        this.isReminder = isReminder;
        this.reminderTime = reminderTime;
        this.departureTime = departureTime ;
        this.collectType = collectType ;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
