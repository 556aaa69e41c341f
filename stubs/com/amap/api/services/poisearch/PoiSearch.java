/*
 * Stand-in for AMap's PoiSearch, a call to AMap's server: the search replacement (SearchServer)
 * answers with the places matching the keyword (in the title), one of the type codes ("|"-separated;
 * "150000" covers every 15xxxx, "150500" every 1505xx) and the city, within the bound's distance;
 * nearest first with a bound, else closest match (shortest title) first; paged (page 0 or 1 is the
 * first page).
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.SearchServer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        SearchServer.post(() -> listener.onPoiSearched(search(), AMapException.CODE_AMAP_SUCCESS));
    }

    private PoiResult search() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem poi : SearchServer.pois()) {
            if (SearchServer.inCity(query.city) && SearchServer.matches(poi.getTitle(), query.keyword)
                    && hasType(poi.getTypeCode())
                    && (bound == null || SearchServer.distance(bound.center, poi.getLatLonPoint()) <= bound.radius)) {
                found.add(poi);
            }
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, (a, b) -> Float.compare(SearchServer.distance(bound.center, a.getLatLonPoint()),
                    SearchServer.distance(bound.center, b.getLatLonPoint())));
        } else if (bound == null) {
            Collections.sort(found, (a, b) -> a.getTitle().length() - b.getTitle().length());
        }
        int from = Math.min(Math.max(query.pageNum - 1, 0) * query.pageSize, found.size());
        return new PoiResult(query, new ArrayList<>(found.subList(from, Math.min(from + query.pageSize, found.size()))));
    }

    private boolean hasType(String typeCode) {
        if (query.type.isEmpty()) {
            return true;
        }
        for (String type : query.type.split("\\|")) {
            if (typeCode.startsWith(type.replaceAll("(00)+$", ""))) {
                return true;
            }
        }
        return false;
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius) {
            this(center, radius, true);
        }

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
