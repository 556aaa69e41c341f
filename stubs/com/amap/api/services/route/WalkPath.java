/*
 * Stand-in for AMap's WalkPath: a walk (see RouteSearch).
 */
package com.amap.api.services.route;

public class WalkPath extends Path {
}
