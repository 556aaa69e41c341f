/*
 * Data of the metro backend's replacement (and of the AMap replacement's stations and places), read
 * from metro-data.json: a few real lines with their stations in order, and the backend's content.
 */
package metroserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MetroData {
    private static MetroData data;

    public static synchronized MetroData get() {
        if (data == null) {
            try (InputStream in = MetroData.class.getResourceAsStream("/metroserver/metro-data.json")) {
                data = JSON.parseObject(in, MetroData.class);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            for (Line line : data.lines) {
                for (int i = 0; i < line.stations.size(); i++) {
                    Station station = data.station(line.stations.get(i));
                    if (station.stNo == null) {
                        station.stNo = Stations.stNo(line, i);
                    }
                    station.lines.add(line.lineNo);
                }
            }
        }
        return data;
    }

    public List<Line> lines;
    public List<Station> stations;
    /** The newest app version, for the upgrade check; a test may change it. */
    public String latestVersion;
    /** The backend's content (notices, banners, icons, news, kinds, pay config, discounts), by name. */
    public JSONObject content;

    /** Metres between two points. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    public Station station(String name) {
        for (Station station : stations) {
            if (station.name.equals(name) || station.stNo != null && station.stNo.equals(name)) {
                return station;
            }
        }
        return null;
    }

    public Line line(String lineNo) {
        for (Line line : lines) {
            if (line.lineNo.equals(lineNo)) {
                return line;
            }
        }
        return null;
    }

    public static class Line {
        public String lineNo, name, nameEn, nameShort, color, lineType;
        public List<String> stations;
        public String firstTime, lastTime;
        /** Per direction: towards (terminus, or 内圈/外圈 on a ring), first and last train from the start. */
        public List<Direction> directions;
        /** Minutes between trains. */
        public int interval;
    }

    public static class Direction {
        public String towards, firstTime, lastTime;
    }

    public static class Station {
        public String stNo, name, nameEn, pinyin;
        public double lat, lng;
        /** Line numbers through this station, in data order (filled when loading). */
        public List<String> lines = new ArrayList<>();
        /** Lifts and escalators, toilet position, and level-diagram pictures. */
        public String facilities, toilet, toiletEn;
        public List<String> pictures;
    }
}
