/*
 * Stand-in for AMap's RouteSearch, a call to AMap's server: the search replacement answers on the
 * main thread. Walk and ride: one path of the straight-line distance at 1.2 and 4 m/s. Transit (in
 * Shanghai): the quickest metro paths by Dijkstra over the lines of the metro data file (12 m/s
 * between neighbouring stations plus 30 s a stop, 300 s a transfer), between each of the two
 * stations nearest the start and each of the two nearest the target, walking to and from them,
 * quickest first; none when both nearest stations are one.
 */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.SearchServer;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

import metroserver.MetroData;

public class RouteSearch {
    private static final float WALK_SPEED = 1.2f, RIDE_SPEED = 4, METRO_SPEED = 12, STOP = 30, TRANSFER = 300;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        WalkPath path = straight(new WalkPath(), query.fromAndTo.from, query.fromAndTo.to, WALK_SPEED);
        SearchServer.post(() -> listener.onWalkRouteSearched(new WalkRouteResult(Collections.singletonList(path)),
                AMapException.CODE_AMAP_SUCCESS));
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        RidePath path = straight(new RidePath(), query.fromAndTo.from, query.fromAndTo.to, RIDE_SPEED);
        SearchServer.post(() -> listener.onRideRouteSearched(new RideRouteResult(Collections.singletonList(path)),
                AMapException.CODE_AMAP_SUCCESS));
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        SearchServer.post(() -> listener.onBusRouteSearched(bus(query), AMapException.CODE_AMAP_SUCCESS));
    }

    private static <T extends Path> T straight(T path, LatLonPoint from, LatLonPoint to, float speed) {
        path.distance = SearchServer.distance(from, to);
        path.duration = Math.round(path.distance / speed);
        return path;
    }

    private static BusRouteResult bus(BusRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        BusRouteResult result = new BusRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setBusQuery(query);
        float km = SearchServer.distance(from, to) / 1000;
        // Shanghai taxi fares by day: 14 yuan up to 3 km, 2.5 a km up to 15 km, 3.6 beyond.
        result.setTaxiCost(km <= 3 ? 14 : km <= 15 ? 14 + (km - 3) * 2.5f : 44 + (km - 15) * 3.6f);
        List<BusPath> paths = new ArrayList<>();
        List<MetroData.Station> starts = nearest(from), targets = nearest(to);
        for (MetroData.Station start : starts) {
            for (MetroData.Station target : targets) {
                Stop end = start == target || starts.get(0) == targets.get(0) || !SearchServer.inCity(query.city) ? null : shortest(start, target);
                if (end != null && end.previous != null) {
                    paths.add(busPath(from, to, end));
                }
            }
        }
        Collections.sort(paths, (a, b) -> Long.compare(a.duration, b.duration));
        result.setPaths(paths);
        return result;
    }

    /** The two stations nearest the point, nearest first. */
    private static List<MetroData.Station> nearest(LatLonPoint point) {
        List<MetroData.Station> stations = new ArrayList<>(MetroData.get().stations);
        Collections.sort(stations, (a, b) -> Float.compare(SearchServer.distance(point, point(a.name)), SearchServer.distance(point, point(b.name))));
        return stations.subList(0, 2);
    }

    private static LatLonPoint point(String station) {
        MetroData.Station s = MetroData.get().station(station);
        return new LatLonPoint(s.lat, s.lng);
    }

    /** A station on a line, reached at a time (s) after a ride of a distance (m). */
    private static class Stop {
        final String station, line;
        final float time, distance;
        final Stop previous;

        Stop(String station, String line, float time, float distance, Stop previous) {
            this.station = station;
            this.line = line;
            this.time = time;
            this.distance = distance;
            this.previous = previous;
        }
    }

    private static Stop shortest(MetroData.Station start, MetroData.Station target) {
        MetroData data = MetroData.get();
        PriorityQueue<Stop> queue = new PriorityQueue<>(11, (a, b) -> Float.compare(a.time, b.time));
        Set<String> done = new HashSet<>();
        for (String line : start.lines) {
            queue.add(new Stop(start.name, line, 0, 0, null));
        }
        while (!queue.isEmpty()) {
            Stop stop = queue.poll();
            if (!done.add(stop.station + "|" + stop.line)) {
                continue;
            }
            if (stop.station.equals(target.name)) {
                return stop;
            }
            MetroData.Line line = data.line(stop.line);
            int n = line.stations.size(), i = line.stations.indexOf(stop.station);
            for (int j : new int[]{i - 1, i + 1}) {
                if ("环线".equals(line.lineType) || j >= 0 && j < n) {
                    String next = line.stations.get((j + n) % n);
                    float d = SearchServer.distance(point(stop.station), point(next));
                    queue.add(new Stop(next, stop.line, stop.time + d / METRO_SPEED + STOP, stop.distance + d, stop));
                }
            }
            for (String other : data.station(stop.station).lines) {
                if (!other.equals(stop.line)) {
                    queue.add(new Stop(stop.station, other, stop.time + TRANSFER, stop.distance, stop));
                }
            }
        }
        return null;
    }

    /** Steps: one per ride (the first with the walk and entrance, the last with the exit), then the walk away. */
    private static BusPath busPath(LatLonPoint from, LatLonPoint to, Stop end) {
        List<Stop> stops = new ArrayList<>();
        for (Stop stop = end; stop != null; stop = stop.previous) {
            stops.add(0, stop);
        }
        List<List<Stop>> rides = new ArrayList<>();
        for (int i = 0; i < stops.size(); i++) {
            if (i == 0 || !stops.get(i).line.equals(stops.get(i - 1).line)) {
                rides.add(new ArrayList<>());
            }
            rides.get(rides.size() - 1).add(stops.get(i));
        }
        BusPath path = new BusPath();
        for (List<Stop> ride : rides) {
            BusStep step = new BusStep();
            step.busLines.add(ride(ride));
            path.steps.add(step);
        }
        BusStep first = path.steps.get(0), last = path.steps.get(path.steps.size() - 1), away = new BusStep();
        first.walk = straight(new RouteBusWalkItem(), from, point(stops.get(0).station), WALK_SPEED);
        first.entrance = doorway(stops.get(0).station, from);
        last.exit = doorway(end.station, to);
        away.walk = straight(new RouteBusWalkItem(), point(end.station), to, WALK_SPEED);
        path.steps.add(away);
        path.walkDistance = first.walk.distance + away.walk.distance;
        path.distance = path.walkDistance + end.distance;
        path.duration = Math.round(end.time) + first.walk.duration + away.walk.duration;
        float km = end.distance / 1000;
        // Shanghai metro fares: 3 yuan up to 6 km, 4 up to 16 km, then 1 more each 10 km.
        path.cost = km <= 6 ? 3 : 4 + (float) Math.ceil(Math.max(0, km - 16) / 10);
        return path;
    }

    private static RouteBusLineItem ride(List<Stop> stops) {
        Stop first = stops.get(0), last = stops.get(stops.size() - 1);
        MetroData.Line line = MetroData.get().line(first.line);
        List<String> names = line.stations;
        int n = names.size();
        boolean forward = names.indexOf(stops.get(1).station) == (names.indexOf(first.station) + 1) % n;
        // The data file lists a line's directions forward (towards its last station) first.
        MetroData.Direction direction = line.directions.get(forward ? 0 : 1);
        boolean ring = "环线".equals(line.lineType);
        RouteBusLineItem item = new RouteBusLineItem();
        item.departureBusStation = new BusStationItem(first.station, point(first.station));
        item.arrivalBusStation = new BusStationItem(last.station, point(last.station));
        for (Stop stop : stops.subList(1, stops.size() - 1)) {
            item.passStations.add(new BusStationItem(stop.station, point(stop.station)));
        }
        item.busLineName = "地铁" + line.name + "(" + (ring ? first.station : names.get(forward ? 0 : n - 1))
                + "--" + (ring ? direction.towards : names.get(forward ? n - 1 : 0)) + ")";
        item.busLineType = "地铁线路";
        item.distance = last.distance - first.distance;
        item.duration = last.time - first.time;
        item.firstBusTime = time(direction.firstTime);
        item.lastBusTime = time(direction.lastTime);
        return item;
    }

    /** The station's entrance ("XX1号口" in places.json) nearest the point, as "1号口". */
    private static Doorway doorway(String station, LatLonPoint point) {
        PoiItem nearest = null;
        for (PoiItem poi : SearchServer.pois()) {
            if ("150501".equals(poi.getTypeCode()) && poi.getTitle().startsWith(station) && (nearest == null
                    || SearchServer.distance(point, poi.getLatLonPoint()) < SearchServer.distance(point, nearest.getLatLonPoint()))) {
                nearest = poi;
            }
        }
        return nearest == null ? null : new Doorway(nearest.getTitle().substring(station.length()));
    }

    private static Date time(String hhmm) {
        try {
            return new SimpleDateFormat("HH:mm").parse(hhmm);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class FromAndTo implements Serializable {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class BusRouteQuery implements Serializable {
        private final FromAndTo fromAndTo;
        private final String city;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
