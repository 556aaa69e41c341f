/*
 * Not an AMap class: the small replacement of AMap's search server behind PoiSearch, Inputtips and
 * RouteSearch. Its places are the stations of the metro data file (type 150500, title "XX站") and
 * those of places.json (station entrances, places near stations, landmarks), with its districts.
 */
package com.amap.api.services;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import metroserver.MetroData;

public class SearchServer {
    private static Places places;

    /** Answers reach the listeners later, on the main thread, as AMap's do. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static synchronized Places places() {
        if (places == null) {
            try (InputStream in = SearchServer.class.getResourceAsStream("/com/amap/api/services/places.json")) {
                places = JSON.parseObject(in, Places.class);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    public static List<PoiItem> pois() {
        List<PoiItem> pois = new ArrayList<>();
        MetroData data = MetroData.get();
        for (MetroData.Station station : data.stations) {
            StringBuilder lines = new StringBuilder();
            for (String lineNo : station.lines) {
                lines.append(lines.length() > 0 ? ";" : "").append(data.line(lineNo).name);
            }
            pois.add(poi(station.stNo, station.lat, station.lng, station.name + "站", lines.toString(), "150500"));
        }
        for (Place place : places().places) {
            pois.add(poi(place.name, place.lat, place.lng, place.name, place.address, place.type));
        }
        return pois;
    }

    private static PoiItem poi(String id, double lat, double lng, String title, String snippet, String type) {
        PoiItem poi = new PoiItem(id, new LatLonPoint(lat, lng), title, snippet);
        poi.setTypeCode(type);
        return poi;
    }

    /** The district nearest the point: {name, adcode}. */
    public static String[] district(LatLonPoint point) {
        Place nearest = null;
        for (Place district : places().districts) {
            if (nearest == null || distance(point, new LatLonPoint(district.lat, district.lng))
                    < distance(point, new LatLonPoint(nearest.lat, nearest.lng))) {
                nearest = district;
            }
        }
        return new String[]{nearest.name, nearest.adcode};
    }

    /** All places are in Shanghai: a city given by name, city code or adcode must name it. */
    public static boolean inCity(String city) {
        return city == null || city.isEmpty() || "上海市 021 310000".contains(city);
    }

    /** A keyword matches a title containing it, also without "地铁" ("XX地铁站" finds "XX站"). */
    public static boolean matches(String title, String keyword) {
        return title.contains(keyword) || title.contains(keyword.replace("地铁", ""));
    }

    /** Great-circle distance in metres. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        return (float) MetroData.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    public static class Places {
        public List<Place> places, districts;
    }

    public static class Place {
        public String name, type, adcode, address = "";
        public double lat, lng;
    }
}
