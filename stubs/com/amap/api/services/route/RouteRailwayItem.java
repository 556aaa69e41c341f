/*
 * Stand-in for AMap's RouteRailwayItem: a train step, which metro routes never have (see
 * RouteSearch).
 */
package com.amap.api.services.route;

import java.io.Serializable;

public class RouteRailwayItem implements Serializable {
}
