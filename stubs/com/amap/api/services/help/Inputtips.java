/*
 * Stand-in for AMap's Inputtips, a call to AMap's server: the search replacement (SearchServer)
 * answers with up to 10 places whose name contains the keyword, the closest match (shortest name)
 * first, then the nearest to the query's location; each with its point, district, adcode, address.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.SearchServer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        SearchServer.post(() -> listener.onGetInputtips(tips(), AMapException.CODE_AMAP_SUCCESS));
    }

    private List<Tip> tips() {
        List<PoiItem> found = new ArrayList<>();
        boolean inCity = !query.cityLimit;
        for (String city : query.city.split("\\|")) {
            inCity |= SearchServer.inCity(city);
        }
        for (PoiItem poi : SearchServer.pois()) {
            if (inCity && !query.keyword.isEmpty() && SearchServer.matches(poi.getTitle(), query.keyword)) {
                found.add(poi);
            }
        }
        Collections.sort(found, (a, b) -> a.getTitle().length() != b.getTitle().length() || query.location == null
                ? a.getTitle().length() - b.getTitle().length()
                : Float.compare(SearchServer.distance(query.location, a.getLatLonPoint()),
                SearchServer.distance(query.location, b.getLatLonPoint())));
        List<Tip> tips = new ArrayList<>();
        for (PoiItem poi : found.subList(0, Math.min(10, found.size()))) {
            String[] district = SearchServer.district(poi.getLatLonPoint());
            Tip tip = new Tip();
            tip.setName(poi.getTitle());
            tip.setPostion(poi.getLatLonPoint());
            tip.setAddress(poi.getSnippet());
            tip.setDistrict("上海市" + district[0]);
            tip.setAdcode(district[1]);
            tips.add(tip);
        }
        return tips;
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
