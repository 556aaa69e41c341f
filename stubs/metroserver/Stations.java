/*
 * Station and line answers of the metro backend's replacement, computed from MetroData: station
 * and line models, directions with first, last and next trains from the timetable and the clock,
 * facilities and notices.
 */
package metroserver;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

final class Stations {
    /** Minutes a train takes from one listed station to the next. */
    private static final int RUN = 3;
    private final MetroData data;

    Stations(MetroData data) {
        this.data = data;
    }

    static String stNo(MetroData.Line l, int i) {
        return l.lineNo + String.format("%02d", i + 1);
    }

    static boolean ring(MetroData.Line l) {
        return "环线".equals(l.lineType);
    }

    /** A station by name, or by its number on a line ("0107": line 01, 7th station). */
    MetroData.Station find(String stNo, String name) {
        if (!TextUtils.isEmpty(name)) {
            return data.station(name);
        }
        MetroData.Line l = stNo == null || stNo.length() < 3 ? null : data.line(stNo.substring(0, 2));
        int i = l == null ? -1 : Integer.parseInt(stNo.substring(2)) - 1;
        return i >= 0 && i < l.stations.size() ? data.station(l.stations.get(i)) : null;
    }

    JSONObject station(MetroData.Station s) {
        return MetroServer.obj("stNo", s.stNo, "stName", s.name, "stNameEn", s.nameEn, "pinyin", s.pinyin,
                "firstLetter", s.pinyin.substring(0, 1).toUpperCase(), "location", s.lng + "," + s.lat,
                "lines", TextUtils.join(",", s.lines), "isTransfer", s.lines.size() > 1 ? "1" : "0");
    }

    /** The i-th station of line l, numbered on that line, with the number of the next one. */
    JSONObject onLine(MetroData.Line l, int i) {
        JSONObject o = station(data.station(l.stations.get(i)));
        boolean last = i == l.stations.size() - 1;
        o.putAll(MetroServer.obj("stNo", stNo(l, i), "nextStNo", last && !ring(l) ? "" : stNo(l, last ? 0 : i + 1), "isForked", "0"));
        return o;
    }

    JSONObject line(MetroData.Line l) {
        return MetroServer.obj("lineNo", l.lineNo, "lineName", l.name, "lineNameEn", l.nameEn, "lineNameShort", l.nameShort,
                "lineColor", l.color, "lineType", l.lineType, "noticeList", notices(l.lineNo, null, false));
    }

    /** The lines through s, each with its directions at s. */
    JSONArray linesAt(MetroData.Station s) {
        JSONArray lines = new JSONArray();
        for (String lineNo : s.lines) {
            MetroData.Line l = data.line(lineNo);
            JSONObject o = line(l);
            JSONArray directions = new JSONArray();
            for (int d = 0; d < 2; d++) {
                JSONObject direction = direction(l, d, s.name);
                if (direction != null) {
                    directions.add(direction);
                }
            }
            o.putAll(MetroServer.obj("stName", s.name, "directionList", directions));
            lines.add(o);
        }
        return lines;
    }

    /**
     * Direction d of line l (0: in listed order, 1: reversed) at the named station: next station,
     * first and last train there, and the next two trains from now; null where it ends there.
     */
    JSONObject direction(MetroData.Line l, int d, String stName) {
        int n = l.stations.size(), i = l.stations.indexOf(stName), pos = d == 0 ? i : n - 1 - i;
        if (i < 0 || !ring(l) && pos == n - 1) {
            return null;
        }
        MetroData.Direction dir = l.directions.get(d);
        int first = minutes(dir.firstTime) + pos * RUN, last = minutes(dir.lastTime) + pos * RUN;
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        if (now < first && now + 1440 <= last) {
            now += 1440;
        }
        JSONArray notices = notices(l.lineNo, stName, false);
        // A ring has no terminus: its direction (内圈/外圈) is the up/down flag, and the last station is left empty.
        JSONObject o = MetroServer.obj("lineNo", l.lineNo, "directionName", dir.towards, "upDown", ring(l) ? dir.towards : d == 0 ? "上行" : "下行",
                "lastStName", ring(l) ? "" : dir.towards, "nextStName", l.stations.get((d == 0 ? i + 1 : i - 1 + n) % n),
                "startTime", time(first), "endTime", time(last), "runStatus", notices.isEmpty() ? "0" : "1",
                "runInfo", notices.isEmpty() ? "" : notices.getJSONObject(0).getString("remark"));
        int next = first + (now - first + l.interval - 1) / l.interval * l.interval;
        if (now >= first && next <= last) {
            o.put("near1st", time(next));
            o.put("near2nd", next + l.interval <= last ? time(next + l.interval) : "");
        }
        return o;
    }

    /** Facilities, toilet and level diagrams (paths under the app's asset host) of s, one entry per line through it. */
    JSONArray baseList(MetroData.Station s) {
        JSONArray list = new JSONArray();
        for (String lineNo : s.lines) {
            MetroData.Line l = data.line(lineNo);
            String stNo = stNo(l, l.stations.indexOf(s.name));
            list.add(MetroServer.obj("baseId", stNo, "stNo", stNo, "stName", s.name, "stNameEn", s.nameEn, "pinyin", s.pinyin,
                    "x", String.valueOf(s.lng), "y", String.valueOf(s.lat), "elevator", s.facilities == null ? "" : s.facilities,
                    "toiletInside", s.toilet == null ? "0" : "1", "toiletPosition", s.toilet, "toiletPositionEn", s.toiletEn,
                    "statPic", s.pictures == null ? "" : TextUtils.join(",", s.pictures)));
        }
        return list;
    }

    /** Notices of a line (any line when empty) touching a station (any when empty), newest first; current ones only unless history. */
    JSONArray notices(String lineNo, String stName, boolean history) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject n : data.content.getJSONArray("notices").toJavaList(JSONObject.class)) {
            String id = n.getString("lineId");
            MetroData.Line l = data.line(id);
            int at = l == null || stName == null ? -1 : l.stations.indexOf(stName);
            int a = l == null ? -1 : l.stations.indexOf(n.getString("startStationId"));
            int b = l == null ? -1 : l.stations.indexOf(n.getString("endStationId"));
            if ((TextUtils.isEmpty(lineNo) || id.replaceFirst("^0+", "").equals(lineNo.replaceFirst("^0+", "")))
                    && (TextUtils.isEmpty(stName) || at >= Math.min(a, b) && at <= Math.max(a, b) && at >= 0)
                    && (history || "1".equals(n.getString("state")))) {
                list.add(n);
            }
        }
        Collections.sort(list, (x, y) -> y.getString("dealTime").compareTo(x.getString("dealTime")));
        return new JSONArray(new ArrayList<Object>(list));
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    private static String time(int minutes) {
        return String.format("%02d:%02d:00", minutes / 60 % 24, minutes % 60);
    }
}
