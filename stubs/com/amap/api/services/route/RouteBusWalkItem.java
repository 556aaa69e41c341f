/*
 * Stand-in for AMap's RouteBusWalkItem: the walk of a transit step (see RouteSearch).
 */
package com.amap.api.services.route;

public class RouteBusWalkItem extends WalkPath {
}
