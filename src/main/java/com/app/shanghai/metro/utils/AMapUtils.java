package com.app.shanghai.metro.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德坐标转换
 */
public class AMapUtils {
    /**
     * 搜索结果的坐标（LatLonPoint）转为地图坐标（LatLng）
     */
    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
