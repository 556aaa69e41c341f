/*
 * Stand-in for AMap's Path: the distance (metres) and duration (seconds) of a route.
 */
package com.amap.api.services.route;

import java.io.Serializable;

public class Path implements Serializable {
    float distance;
    long duration;

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
