/*
 * Stand-in for AMap's AMapLocationClient, which needs a device and AMap's servers: each
 * startLocation reports, once and on the main thread, the position in the static setting below,
 * unless the client is stopped first.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import metroserver.MetroData;

public class AMapLocationClient {
    /** The position reported; a run or test may set it. Null: 人民广场 station of the data file. */
    public static AMapLocation location;

    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        AMapLocation fix = location;
        if (fix == null) {
            MetroData.Station station = MetroData.get().station("人民广场");
            fix = new AMapLocation("gps");
            fix.setLatitude(station.lat);
            fix.setLongitude(station.lng);
            fix.setPoiName(station.name + "站");
            fix.setAddress("上海市黄浦区人民大道" + station.name + "站");
        }
        AMapLocation report = fix;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(report);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
