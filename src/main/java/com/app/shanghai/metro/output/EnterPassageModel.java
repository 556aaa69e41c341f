/*
 * Pairs a title with a list of map POI items from the AMap services library, through private
 * fields and plain getters and setters.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class EnterPassageModel {

    private String              titleName;
    private ArrayList<PoiItem> poiItemArrayList;

    public EnterPassageModel() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this model.
     */
    public ArrayList<PoiItem> getPoiItemArrayList() {
        return poiItemArrayList;
    }

    /**
     * Keeps the given reference as is, so null is accepted, and later changes to the caller's list
     * show through.
     */
    public void setPoiItemArrayList(ArrayList<PoiItem> poiItemArrayList) {
        this.poiItemArrayList = poiItemArrayList;
    }
}
