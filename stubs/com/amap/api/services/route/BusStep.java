/*
 * Stand-in for AMap's BusStep: one step of a transit path (see RouteSearch): the walk to a station
 * and its entrance, the ride, the exit; the last step is the walk to the target.
 */
package com.amap.api.services.route;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusStep implements Serializable {
    RouteBusWalkItem walk;
    List<RouteBusLineItem> busLines = new ArrayList<>();
    Doorway entrance;
    Doorway exit;

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public RouteRailwayItem getRailway() {
        return null;
    }

    public Doorway getEntrance() {
        return entrance;
    }

    public Doorway getExit() {
        return exit;
    }
}
