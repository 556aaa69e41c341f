package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.app.shanghai.metro.utils.AMapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上标出一条公交/地铁方案：起点、终点，每段乘车的上车站、途经站和下车站
 */
public class BusRouteOverlay {
    private final AMap mAMap;
    private final BusPath mBusPath;
    private final LatLonPoint mStart;
    private final LatLonPoint mTarget;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<LatLng> mPoints = new ArrayList<>();

    public BusRouteOverlay(Context context, AMap aMap, BusPath busPath, LatLonPoint start, LatLonPoint target) {
        mAMap = aMap;
        mBusPath = busPath;
        mStart = start;
        mTarget = target;
    }

    /**
     * 先清掉本覆盖物已画的点，再重画
     */
    public void addToMap() {
        removeFromMap();
        addMarker(mStart, "起点", null);
        for (BusStep step : mBusPath.getSteps()) {
            for (RouteBusLineItem line : step.getBusLines()) {
                addStation(line.getDepartureBusStation(), line.getBusLineName() + " 上车");
                for (BusStationItem station : line.getPassStations()) {
                    addStation(station, line.getBusLineName());
                }
                addStation(line.getArrivalBusStation(), line.getBusLineName() + " 下车");
            }
        }
        addMarker(mTarget, "终点", null);
    }

    private void addStation(BusStationItem station, String snippet) {
        if (station != null) {
            addMarker(station.getLatLonPoint(), station.getBusStationName(), snippet);
        }
    }

    private void addMarker(LatLonPoint point, String title, String snippet) {
        if (point == null) {
            return;
        }
        LatLng latLng = AMapUtils.convertToLatLng(point);
        mPoints.add(latLng);
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(latLng).title(title).snippet(snippet)));
    }

    public void removeFromMap() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        mPoints.clear();
    }

    /**
     * 镜头移到所有点的中心，缩放到刚好容下它们
     */
    public void zoomToSpan() {
        if (mPoints.isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : mPoints) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        double span = Math.max(maxLat - minLat, maxLng - minLng);
        float zoom = span <= 0 ? 18 : (float) Math.min(18, Math.max(3, Math.log(360 / span) / Math.log(2)));
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), zoom));
    }
}
