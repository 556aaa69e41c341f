/*
 * Stand-in for AMap's RouteBusLineItem: the ride on one line in a transit step (see RouteSearch),
 * e.g. "地铁1号线(上海马戏城--莘庄)", type "地铁线路", with the stations passed between departure and
 * arrival, distance (metres), duration (seconds) and the first and last train (time of day).
 */
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RouteBusLineItem implements Serializable {
    BusStationItem departureBusStation;
    BusStationItem arrivalBusStation;
    List<BusStationItem> passStations = new ArrayList<>();
    String busLineName;
    String busLineType;
    float distance;
    float duration;
    Date firstBusTime;
    Date lastBusTime;

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
    }

    public List<BusStationItem> getPassStations() {
        return passStations;
    }

    public int getPassStationNum() {
        return passStations.size();
    }

    public String getBusLineName() {
        return busLineName;
    }

    public String getBusLineType() {
        return busLineType;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public Date getFirstBusTime() {
        return firstBusTime;
    }

    public Date getLastBusTime() {
        return lastBusTime;
    }
}
