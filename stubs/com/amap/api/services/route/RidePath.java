/*
 * Stand-in for AMap's RidePath: a bicycle ride (see RouteSearch).
 */
package com.amap.api.services.route;

public class RidePath extends Path {
}
