/*
 * Stand-in for AMap's AMapLocation: a position fix with its poi name and address (see
 * AMapLocationClient).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String poiName = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0: located. */
    public int getErrorCode() {
        return 0;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
