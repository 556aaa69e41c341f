/*
 * Stand-in for AMap's BusRouteResult: the transit paths found (see RouteSearch), with the start,
 * target, taxi fare and query. Parcelable (it travels in a Bundle) by serialising what it holds.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;
import java.util.List;

public class BusRouteResult implements Parcelable, Serializable {
    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private float taxiCost;
    private RouteSearch.BusRouteQuery busQuery;
    private List<BusPath> paths;

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public void setStartPos(LatLonPoint startPos) {
        this.startPos = startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public void setTargetPos(LatLonPoint targetPos) {
        this.targetPos = targetPos;
    }

    public float getTaxiCost() {
        return taxiCost;
    }

    public void setTaxiCost(float taxiCost) {
        this.taxiCost = taxiCost;
    }

    public RouteSearch.BusRouteQuery getBusQuery() {
        return busQuery;
    }

    public void setBusQuery(RouteSearch.BusRouteQuery busQuery) {
        this.busQuery = busQuery;
    }

    public List<BusPath> getPaths() {
        return paths;
    }

    public void setPaths(List<BusPath> paths) {
        this.paths = paths;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<BusRouteResult> CREATOR = new Creator<BusRouteResult>() {
        @Override
        public BusRouteResult createFromParcel(Parcel source) {
            return (BusRouteResult) source.readSerializable();
        }

        @Override
        public BusRouteResult[] newArray(int size) {
            return new BusRouteResult[size];
        }
    };
}
