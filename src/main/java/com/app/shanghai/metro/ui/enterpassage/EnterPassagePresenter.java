/*
 * Loads a station's entrances, and the places around each one, with two chained asynchronous
 * PoiSearch queries. getPoiData searches for the station name and keeps distinct titles that
 * contain the name and carry the query's type code. It then calls searchDetailInfo on the first
 * item kept. Each detail search, when it finishes, adds a model for its entrance and starts the
 * search for the next item by position, so the searches run one at a time and the view receives
 * the whole list only after the last one. poiItems, position and mEnterPassageModelArrayList are
 * shared by these callbacks, and getPoiData resets all three before the chain starts.
 */
package com.app.shanghai.metro.ui.enterpassage;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.EnterPassageModel;

import java.util.ArrayList;

import javax.inject.Inject;

@PerActivity
public class EnterPassagePresenter extends EnterPassageContact.presenter {
    /**
     * Results gathered across the detail chain. It is replaced with a new list for each search, so
     * the previous list is never appended to.
     */
    private ArrayList<EnterPassageModel> mEnterPassageModelArrayList = new ArrayList<>();
    private DataService mDataService;


    private PoiSearch poiSearch;
    private PoiSearch.Query query;

    private PoiSearch poiSearchDetail;
    private PoiSearch.Query queryDetail;

    /**
     * Entrances kept from the station search; the detail chain walks through them by position.
     */
    private ArrayList<PoiItem> poiItems;

    /**
     * Index into poiItems of the entrance whose detail search is currently running.
     */
    private int position;

    @Inject
    EnterPassagePresenter(DataService dataService) {
        mDataService = dataService;
    }

    /**
     * 根据搜索关键字找站点信息
     */
    @Override
    void getPoiData(final String stationName) {
        mView.showLoading();
        query = new PoiSearch.Query(stationName, "150501", "上海市");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页

        poiSearch = new PoiSearch(mView.context(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Only code 1000 moves on to filtering. Every failure branch in this listener
                // calls hideLoading before onError.
                if (rCode == 1000) {
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        if (result.getPois() == null || result.getPois().size() <= 0) {
                            mView.hideLoading();
                            mView.onError("无出入口信息");
                            return;
                        }
                        poiItems = new ArrayList<>();
                        ArrayList<String> stEnterNames = new ArrayList<>();
                        for (PoiItem poiItem : result.getPois()) {
                            // Three filters in order: a title already kept is skipped, a title
                            // that does not contain stationName is skipped, and only items whose
                            // type code matches the query's are kept. For results A, A, B where B
                            // lacks the name, only the first A survives.
                            if (stEnterNames.contains(poiItem.getTitle())) {
                                continue;
                            }
                            if (!poiItem.getTitle().contains(stationName)) {
                                continue;
                            }
                            if (TextUtils.equals("150501", poiItem.getTypeCode())) {
                                poiItems.add(poiItem);
                                stEnterNames.add(poiItem.getTitle());
                            }
                        }
                        // poiItems was just assigned, so this check only fires when every result
                        // was filtered out.
                        if (poiItems == null || poiItems.size() == 0) {
                            mView.hideLoading();
                            mView.onError("无出入口信息");
                            return;
                        }
                        // Reset before the chain so that a repeated getPoiData starts from index 0
                        // with an empty list.
                        position = 0;
                        mEnterPassageModelArrayList = new ArrayList<>();
                        searchDetailInfo(poiItems.get(0));

                    } else {
                        mView.hideLoading();
                        mView.onError("无出入口信息");
                    }
                } else {
                    mView.hideLoading();
                    mView.onError("无出入口信息");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                // This callback is treated as a failure, just like the failure branches above.
                mView.hideLoading();
                mView.onError("无出入口信息");
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 根据出入口位置搜索周边信息
     */
    void searchDetailInfo(final PoiItem poiItem) {
        // With an empty keyword, results are picked only by the type-code string and the bound set
        // below.
        queryDetail = new PoiSearch.Query("", "120000|110000|150702", "上海市");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）

        queryDetail.setPageSize(6);// 设置每页最多返回多少条poiitem
        queryDetail.setPageNum(1);// 设置查第一页

        poiSearchDetail = new PoiSearch(mView.context(), queryDetail);

        // Copies the entrance's coordinates into a new LatLonPoint, which becomes the centre of
        // the bound.
        LatLonPoint latLonPoint = new LatLonPoint(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        // Limits the search to a circle of radius 300 around the entrance; the third argument is
        // passed as true.
        poiSearchDetail.setBound(new PoiSearch.SearchBound(latLonPoint, 300, true));
        poiSearchDetail.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Only code 1000 adds a model. On any other code this entrance is dropped, but the
                // chain still moves on to the next one.
                if (rCode == 1000) {
                    EnterPassageModel enterPassageModel = new EnterPassageModel();
                    enterPassageModel.setPoiItemArrayList(result.getPois());
                    enterPassageModel.setTitleName(poiItem.getTitle());
                    mEnterPassageModelArrayList.add(enterPassageModel);
                }
                // The last index ends the chain and delivers the list. With 3 entrances, the
                // callbacks for positions 0 and 1 start the next search, and the callback for
                // position 2 calls showEnterPassageInfo. Entrances whose search failed are left
                // out of that list.
                if (position == (poiItems.size() - 1)) {
                    mView.hideLoading();
                    mView.showEnterPassageInfo(mEnterPassageModelArrayList);
                } else {
                    position++;
                    searchDetailInfo(poiItems.get(position));
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                // Reports the error to the view; position does not advance from this callback.
                mView.onError("无周边信息");
            }
        });
        poiSearchDetail.searchPOIAsyn();
    }


}
