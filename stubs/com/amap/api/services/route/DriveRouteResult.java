/*
 * Stand-in for AMap's DriveRouteResult: named by the route listener only; no driving routes are
 * asked for.
 */
package com.amap.api.services.route;

public class DriveRouteResult {
}
