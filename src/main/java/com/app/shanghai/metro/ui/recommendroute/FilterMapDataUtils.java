/*
 * Turns a route search result into the app's RoutePlaningRes, keeping only plans that contain no
 * railway step and ride at least one metro or maglev line. routeData walks each path's steps and
 * lines to build Transit, Segment and Busline records. It calls timeCompare to flag a plan whose
 * service hours exclude the given time, and compareTransitPoint to track the shortest-walk and
 * shortest-duration plans in two shared maps, which it then uses to tag those transits. The second
 * result object receives the first one's start, target, taxi cost, query and kept paths, so its
 * path list lines up index by index with the returned transit list.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.app.shanghai.metro.output.Busline;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.output.ViaStops;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FilterMapDataUtils {

    public FilterMapDataUtils() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static RoutePlaningRes routeData(BusRouteResult busRouteResult, BusRouteResult publicBusRouteResult, String firstTrainTime) {
        RoutePlaningRes routePlaningRes = new RoutePlaningRes();
        publicBusRouteResult.setStartPos(busRouteResult.getStartPos());
        publicBusRouteResult.setTargetPos(busRouteResult.getTargetPos());
        publicBusRouteResult.setTaxiCost(busRouteResult.getTaxiCost());
        publicBusRouteResult.setBusQuery(busRouteResult.getBusQuery());
        routePlaningRes.distance="";
        routePlaningRes.taxiCost=""+busRouteResult.getTaxiCost();
        ArrayList<Transit> transitList = new ArrayList<>();
        List<BusPath> busPathList = busRouteResult.getPaths();
        List<BusPath> newBusPathList = new ArrayList<>();
        // Each map holds the current winner's "transitNo" plus its value, and both are filled by
        // compareTransitPoint.
        Map<String, String> walkingDistanceShortest = new HashMap<>();
        Map<String, String> durationShortest = new HashMap<>();
        for (int i = 0; i < busPathList.size(); i++) {//方案
            String lineStr = "";//规范化的线路列表(1|2|3号线显示为01|02|03)
            BusPath busPath = busPathList.get(i);
            Transit transit = new Transit();
            // A random id is given to each plan so the shortest-walk and shortest-time winners can
            // be matched back to their transits after the loop.
            String transitNo = UUID.randomUUID().toString();
            transit.transitNo = transitNo;
            transit.cost = "" + busPath.getCost();  //费用
            transit.duration = "" + busPath.getDuration();   //时间
            transit.walkingDistance = "" + busPath.getWalkDistance();    //步行距离
            if (busPath.isNightBus()) {  //是否是夜班车
                transit.nightflag = "1";
            } else {
                transit.nightflag = "0";
            }
            // This starts as "0" and is only re-evaluated while it is still "0", so once any line
            // reports a miss, the whole transit stays "1".
            transit.missed = "0";//是否错过首末班车(默认否)
            transit.transitPoint = "";//(展示)最少时间|最少步行
            List<Segment> segmentList = new ArrayList<>();
            List<BusStep> busSteps = busPath.getSteps();
            StringBuffer transitInfo = new StringBuffer();//线路摘要
            Boolean isRail=false;
            Boolean isContains = false;//是否包含地铁/磁悬浮

            for (int j = 0; j < busSteps.size(); j++) {//换乘分段
                BusStep busStep = busSteps.get(j);
                Segment segment = new Segment();
                RouteRailwayItem railway = busStep.getRailway();
                // A railway step stops the scan of this path, and the path is then dropped
                // entirely at the !isRail check.
                if (railway!=null){
                    isRail=true;
                    break;
                }else{
                    RouteBusWalkItem walk = busStep.getWalk();
                    if (walk!=null){
                        segment.distance=""+walk.getDistance();
                        segment.duration=""+walk.getDuration();
                    }else{
                        segment.distance="";
                        segment.duration="";
                    }
                    Doorway doorway=busStep.getEntrance();
                    if (doorway!=null){
                        segment.entranceName=doorway.getName();
                    }else{
                        segment.entranceName="";
                    }
                    Doorway exit=busStep.getExit();
                    if (exit!=null){
                        segment.exitName=exit.getName();
                    }else{
                        segment.exitName="";
                    }
                }

                List<RouteBusLineItem> busLineItemList = busStep.getBusLines();//线路
                List<Busline> buslineList = new ArrayList<>();

                for (int k = 0; k < busLineItemList.size(); k++) {//公交线路
                    Busline busline = new Busline();
                    RouteBusLineItem busLineItem = busLineItemList.get(k);
                    busline.arrivalStop = busLineItem.getArrivalBusStation().getBusStationName();   //到达站
                    busline.departureStop = busLineItem.getDepartureBusStation().getBusStationName();   //出发站
                    String name = busLineItem.getBusLineName();   //规范化的线路名称如 963(天宝路--上南东路区间)
                    busline.name = name;
                    // The greedy pattern strips from the first "(" to the last ")", e.g.
                    // "1号线(莘庄--富锦路)" becomes "1号线".
                    String nameShort = name.replaceAll("\\(.*\\)", "");     //截取之后的线路名称如 963(天宝路--上南东路)   963
                    busline.nameShort = nameShort;
                    // The last station is taken from after the last '-' up to the last ')';
                    // "1号线(莘庄--富锦路)" gives "富锦路". With no '-' it starts at 0, and with no ')' it
                    // runs to the end, so "963" gives "963".
                    Integer startIndex = name.lastIndexOf("-") + 1;
                    Integer endIndex = name.lastIndexOf(")");
                    String lastStName = name.substring(startIndex, endIndex == -1 ? name.length() : endIndex);    //获取末班车所在站名称
                    busline.lastStName=lastStName;
                    if ("地铁线路".equals(busLineItem.getBusLineType())) {//地铁线路
                        // Every character except digits and parentheses is removed, then single
                        // digits are zero-padded: "1号线" gives "01" while "10号线" stays "10". Each
                        // number is appended to lineStr with "|", giving e.g. "01|10|".
                        String lineNo = nameShort.replaceAll("[^(0-9)]", "");
                        if (lineNo.length() == 1) {
                            lineNo = "0" + lineNo;
                        }
                        lineStr+=lineNo+"|";
                        busline.lineNo = lineNo;//线路标签
                        busline.isMetro = "1";//是否为地铁
                        isContains = true;
                    } else {
                        // Maglev lines count as metro for filtering, but they add text to lineStr
                        // without a "|" separator and use the label "CF".
                        if (busLineItem.getBusLineType().contains("磁悬浮")){
                            lineStr+="磁悬浮";
                            busline.lineNo="CF";
                            busline.isMetro = "1";//是否为地铁
                            isContains = true;
                        }else{
                            busline.lineNo = "";//线路标签
                            busline.isMetro = "0";//是否为地铁
                        }
                    }
                    busline.type = busLineItem.getBusLineType();   //线路类型
                    busline.distance = "" + busLineItem.getDistance();//乘坐距离
                    busline.duration = "" + busLineItem.getDuration();//乘坐时间
                    busline.near1st="";
                    busline.near2nd="";
                    busline.startTime = "";
                    busline.endTime = "";
                    // Only non-metro lines carry first and last times for display. The missed
                    // check below still uses any line that has both times.
                    if ("0".equals(busline.isMetro)) {   //只取公交的首末班车时间
                        busline.startTime = "" + busLineItem.getFirstBusTime();   //首班车时间
                        busline.endTime = "" + busLineItem.getLastBusTime();       //末班车时间
                    }
                    if (busLineItem.getLastBusTime() != null && busLineItem.getFirstBusTime() != null) {
                        if (TextUtils.isEmpty(transit.missed) || "0".equals(transit.missed)) {
                            transit.missed = timeCompare(busLineItem.getFirstBusTime(), busLineItem.getLastBusTime(), firstTrainTime);
                        }
                    }
                    busline.viaNum = "" + busLineItem.getPassStationNum();  //途经站数量
                    List<BusStationItem> busStationItemList = busLineItem.getPassStations();  //途经站集合
                    List<ViaStops> viaStopsList = new ArrayList<>();
                    for (int l = 0; l < busStationItemList.size(); l++) {
                        BusStationItem busStationItem = busStationItemList.get(l);
                        ViaStops viaStops = new ViaStops();
                        viaStops.viaName = busStationItem.getBusStationName();
                        viaStopsList.add(viaStops);
                    }
                    busline.viaStopsList = viaStopsList;
                    // Within a step, line names are joined with "/", and a "," follows each step
                    // that has lines. For steps [A,B], [], [C] this builds "A/B,C,", and the
                    // trailing comma is removed after the loop.
                    transitInfo.append(nameShort + (k == busLineItemList.size() - 1 ? "" : "/"));
                    buslineList.add(busline);
                }

                if (busLineItemList.size() == 0) {

                } else {
                    transitInfo.append(",");
                }
                segment.buslineList = buslineList;
                segmentList.add(segment);
            }
            // Railway paths are skipped, and of the rest only those with a metro or maglev line
            // are kept and ranked.
            if (!isRail){
                if (transitInfo.length() > 0) {
                    transitInfo.deleteCharAt(transitInfo.length() - 1);
                }

                transit.transitInfo = transitInfo + "";
                transit.lineStr=lineStr;
                transit.segmentList = segmentList;
                if (isContains) {
                    compareTransitPoint(walkingDistanceShortest, durationShortest, busPath, transitNo);
                    transit.noticeList=null;
                    transitList.add(transit);
                    newBusPathList.add(busPath);
                }
            }

        }

        for (int i = 0; i < transitList.size(); i++) {
            // Both winner ids come from kept transits, so each tag lands on exactly one entry; one
            // transit can get both, ending as "minWalk|minTime|". When nothing is kept the loop
            // does not run, so the null lookups are never reached.
            if (transitList.get(i).transitNo.contains(walkingDistanceShortest.get("transitNo"))) {
                transitList.get(i).transitPoint = transitList.get(i).transitPoint + "minWalk|";
            }
            if (transitList.get(i).transitNo.contains(durationShortest.get("transitNo"))) {
                transitList.get(i).transitPoint = transitList.get(i).transitPoint + "minTime|";
            }
        }
        routePlaningRes.count = transitList.size() + "";//路线数量
        routePlaningRes.transitList=transitList;
        // The kept BusPaths were added in the same order as their transits, so index i in both
        // lists is the same route.
        publicBusRouteResult.setPaths(newBusPathList);//初始化过滤路线
        return routePlaningRes;
    }

    /**
     * The times are reduced to HH:mm and parsed back, so only the time of day is compared. An
     * empty firstTrainTime is replaced by the current time, and a parse failure returns the
     * initial "0".
     */
    private static String timeCompare(Date firstBusTime, Date MissedTime, String firstTrainTime) {
        String missedString = "0";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");//格式化
        if (TextUtils.isEmpty(firstTrainTime)) {
            firstTrainTime = simpleDateFormat.format(new Date());
        }
        String preStartTime = simpleDateFormat.format(firstBusTime);
        String preLastTime = simpleDateFormat.format(MissedTime);
        try {
            Date endDate = simpleDateFormat.parse(preLastTime);
            Date startDate = simpleDateFormat.parse(preStartTime);
            Date busDate = simpleDateFormat.parse(firstTrainTime);

            // The last time earlier than the first means service runs past midnight. For first
            // 05:30 and last 00:30, a query of 03:00 falls in the gap (inclusive) and gives "1",
            // while 23:00 gives "0".
            if (endDate.getTime() < startDate.getTime()) {
                if (busDate.getTime() <= startDate.getTime() && busDate.getTime() >= endDate.getTime()) {
                    missedString = "1";
                } else {
                    missedString = "0";
                }
            } else {
                // For normal hours the window is strict. With 06:00–22:00, 12:00 gives "0", but
                // exactly 06:00 or 22:30 gives "1".
                if (busDate.getTime() > startDate.getTime() && busDate.getTime() < endDate.getTime()) {
                    missedString = "0";
                } else {
                    missedString = "1";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return missedString;
    }

    /**
     * The first call seeds each map, and later calls replace the entry only on a strictly smaller
     * value, so ties keep the earlier path. For example, walks of 800, 500 and 500 keep the second
     * path. Values are stored as strings and read back with Float.valueOf.
     */
    public static void compareTransitPoint(Map<String, String> walkingDistanceShortest, Map<String, String> durationShortest, BusPath busPath, String transitNo) {
        String walkingDistance = busPath.getWalkDistance() + "";
        String truewalkingDistance = "0";
        if (walkingDistance instanceof String) {
            truewalkingDistance = (String) walkingDistance;
        }
        if (!walkingDistanceShortest.containsKey("transitNo")) {
            walkingDistanceShortest.put("transitNo", transitNo);
            walkingDistanceShortest.put("walking_distance", truewalkingDistance);
        } else {
            if (Float.valueOf(walkingDistanceShortest.get("walking_distance")) > busPath.getWalkDistance()) {
                walkingDistanceShortest.put("transitNo", transitNo);
                walkingDistanceShortest.put("walking_distance", truewalkingDistance);
            }
        }


        String duration = busPath.getDuration() + "";
        String trueDuration = "0";
        if (duration instanceof String) {
            trueDuration = (String) duration;
        }
        if (!durationShortest.containsKey("transitNo")) {
            durationShortest.put("transitNo", transitNo);
            durationShortest.put("duration", trueDuration);
        } else {
            // Duration follows the same rule as walking distance, in its own map, so the
            // shortest-walk and shortest-time winners can be different paths.
            if (Float.valueOf(durationShortest.get("duration")) > busPath.getDuration()) {
                durationShortest.put("transitNo", transitNo);
                durationShortest.put("duration", trueDuration);
            }
        }
    }
}
