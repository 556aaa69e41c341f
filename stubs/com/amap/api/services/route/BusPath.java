/*
 * Stand-in for AMap's BusPath: a transit path (see RouteSearch) with its fare (yuan), walking and
 * riding distance (metres) and steps.
 */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusPath extends Path {
    float cost;
    float walkDistance;
    List<BusStep> steps = new ArrayList<>();

    public float getCost() {
        return cost;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public boolean isNightBus() {
        return false;
    }

    public List<BusStep> getSteps() {
        return steps;
    }
}
