/*
 * Carries out the station details screen's requests. Each method starts an asynchronous call
 * through DataService, LocationService or an AMap POI search, and its callback reports back to the
 * view. Server replies count as successful only when errCode equals "9999"; other codes go to
 * ResultService, a failure callback or showMsg. Callbacks check mView for null because the screen
 * may detach before a reply arrives. The Alipay sign-in is a three-step chain, and its sign and
 * auth code are kept in fields between calls.
 */
package com.app.shanghai.metro.ui.stationdetails;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.AuthTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.library.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.AuthResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.StationDetailRes;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.service.LocationService;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@PerActivity
public class StationDetailsPresenter extends StationDetailsContract.Presenter {
    private DataService mDataService;
    /**
     * Set by a successful getAliPayQuickLoginSign and read by aliPayQuickLogin. It stays null
     * until that request succeeds.
     */
    private String mAliPaySign;
    /**
     * Set by a successful aliPayQuickLogin and sent by userParseAuthCode. It is null until then.
     */
    private String mAuthCode;

    @Inject
    StationDetailsPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getStationLinesInfo(String stationName) {
        // Loading is shown before the request and hidden in both callbacks. mView is used here
        // without a null check, so this must be called while the view is attached.
        mView.showLoading();
        mDataService.getStationDetailInfo(stationName, new BaseSubscriber<StationDetailRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(StationDetailRes stationDetailRes) {
                if (mView != null) {
                    mView.hideLoading();
                    // On success the details are always shown, but the lines only when the reply
                    // has a line list. A null baseList is passed through as it is.
                    if (TextUtils.equals("9999", stationDetailRes.errCode)) {
                        mView.showStationDetails(stationDetailRes);
                        if (stationDetailRes.lineList != null) {
                            mView.showStationLinesInfo(stationDetailRes.lineList,stationDetailRes.baseList);
                        }
                    } else {
                        // Any other errCode is handed to ResultService with the screen's context
                        // instead of a view callback.
                        ResultService.handleErrorResult(mView.context(), stationDetailRes.errCode);
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        });
    }

    @Override
    void getDiscountInfo(String stName, String longitude, String latitude, String size) {
        // No loading indicator is shown for this request. Both the error callback and a
        // non-success errCode end in getDiscountInfoFailed, so the view has one failure path.
        mDataService.getDiscountInfo(stName, longitude, latitude, size, new BaseSubscriber<DiscountRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null)
                    mView.getDiscountInfoFailed();
            }

            @Override
            public void onNext(DiscountRes discountRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", discountRes.errCode)) {
                        mView.showDiscountInfoList(discountRes);
                    } else {
                        mView.getDiscountInfoFailed();
                    }
                }
            }
        });
    }

    @Override
    void getDiscountApplyItem(Discount item) {
        mView.showLoading();
        // A different DataService overload from the one in getDiscountInfo: it takes the item and
        // shop ids, and its reply is a plain commonRes.
        mDataService.getDiscountInfo(item.itemId, item.shopId, new BaseSubscriber<commonRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(commonRes result) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", result.errCode)){
                        mView.getDiscountItemSuccess();
                    }else{
                        // Unlike the other requests, the server's errCode and errMsg go to the
                        // view, so the view decides how to report them.
                        mView.getDiscountItemFailed(result.errCode, result.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void getLocationLatLonPoint() {
        // A new LocationService is created on each call. Each update it reports is wrapped as a
        // PoiItem with an empty id and snippet, titled with the my_location string.
        final LocationService locationService = new LocationService();
        locationService.getLocationInfo(mView.context(), new LocationService.OnLocationChangeListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Updates can arrive after the screen detaches, hence the early return.
                if (mView == null) {
                    return;
                }
                LatLonPoint latLon = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                PoiItem locationPoiItem = new PoiItem("",latLon, mView.context().getString(R.string.my_location), "");
                mView.setLocationLatLonPoint(locationPoiItem);
            }
        });
    }

    @Override
    void getStationLatLonPoint(String lines, String stationName) {
        PoiSearch.Query query;
        final String expectedTypeCode;
        // Maglev stations are matched by a different POI type code than metro stations
        if (TextUtils.equals("CF", lines) || TextUtils.equals("磁悬浮", lines)) {
            expectedTypeCode = "150000";
            // The maglev prefix goes before the station name, while metro stations get the station
            // suffix after it. Both queries use an empty category and the same city argument.
            query = new PoiSearch.Query(mView.context().getString(R.string.poi_maglev) + stationName, "", "021");
        } else {
            expectedTypeCode = "150500";
            query = new PoiSearch.Query(stationName + mView.context().getString(R.string.station), "", "021");
        }

        // Only the first page of five results is requested, so the station must be among the top
        // five matches to be found.
        query.setPageSize(5);
        query.setPageNum(0);
        PoiSearch mPoiSearch = new PoiSearch(mView.context(), query);
        // Kept so the listener can drop results whose query does not equal this one.
        final PoiSearch.Query finalQuery = query;
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only result code 1000 is handled. Any other code is ignored without telling the
                // view, so setStationLatLonPoint is not called.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        if (poiResult.getQuery().equals(finalQuery)) {// 是否是同一条
                            ArrayList<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                            if (mView != null && poiItems != null && poiItems.size() > 0) {
                                // The first item whose type code equals expectedTypeCode wins. For
                                // example, for lines "CF" only an item typed "150000" is accepted;
                                // if none of the up to five items matches, the view gets nothing.
                                for (PoiItem item : poiItems) {
                                    if (TextUtils.equals(expectedTypeCode, item.getTypeCode())) {
                                        mView.setStationLatLonPoint(item.getLatLonPoint());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // Returns at once; the result arrives later in onPoiSearched.
        mPoiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    void collectStation(String stName, String location, String lines) {
        mDataService.collectionStation("03", "01", stName, lines, location, new BaseSubscriber<collectStationRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null)
                    mView.onError(msg);
            }

            @Override
            public void onNext(collectStationRes result) {
                // Success only notifies the view; other codes go to ResultService, as in the
                // station lookup.
                if (mView != null) {
                    if (TextUtils.equals("9999", result.errCode)) {
                        mView.collectStationSuccess();
                    } else {
                        ResultService.handleErrorResult(mView.context(), result.errCode);
                    }
                }
            }
        });
    }

    @Override
    void deleteCollection(String type, String ids) {
        mDataService.deleteCollection(type, ids, "0", new BaseSubscriber<collectStationRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null)
                    mView.onError(msg);
            }

            @Override
            public void onNext(collectStationRes result) {
                if (mView != null) {
                    // Mirrors collectStation: "9999" confirms the deletion, and other codes go to
                    // ResultService.
                    if (TextUtils.equals("9999", result.errCode)) {
                        mView.deleteStationSuccess();
                    } else {
                        ResultService.handleErrorResult(mView.context(), result.errCode);
                    }
                }
            }
        });
    }

    @Override
    void getAliPayQuickLoginSign() {
        mDataService.getAlipayQuickLoginSign(new BaseSubscriber<AlipayQuickLoginSignRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(AlipayQuickLoginSignRes alipayQuickLoginSignRes) {
                // The sign is stored before the view is told, even if the view has already
                // detached, so a later aliPayQuickLogin can still use it.
                if (TextUtils.equals("9999", alipayQuickLoginSignRes.errCode)) {
                    mAliPaySign = alipayQuickLoginSignRes.sign;
                    if (mView != null) {
                        mView.getAliPayQuickSignSuccess();
                    }
                } else if (mView != null) {
                    // A rejected sign request shows the server's errMsg through showMsg rather
                    // than onError.
                    mView.showMsg(alipayQuickLoginSignRes.errMsg);
                }
            }
        });
    }

    @Override
    void aliPayQuickLogin(AuthTask task) {
        // Sends whatever mAliPaySign holds, which is null unless getAliPayQuickLoginSign has
        // succeeded first.
        mDataService.alipayQuickLogin(task, mAliPaySign, new BaseSubscriber<Map>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null)
                    mView.onError(msg);
            }

            @Override
            public void onNext(Map result) {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (mView != null) {
                    // Both checks must pass. Status "9000" with code "200" stores the auth code
                    // and reports success, while "9000" with any other code falls to the failure
                    // branch. Here the code is stored only while the view is attached, unlike the
                    // sign.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        mAuthCode = authResult.getAuthCode();
                        mView.aliPayQuickLoginSuccess();
                    } else {
                        // 其他状态值则为授权失败
                        mView.onError("授权失败");
                    }
                }
            }
        });
    }

    @Override
    void userParseAuthCode(String userId) {
        // Sends the auth code from the last successful aliPayQuickLogin, together with the
        // caller's id and the fixed provider name "alipay".
        mDataService.userParseAuthCode(mAuthCode, userId, "alipay", new BaseSubscriber<commonRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null)
                    mView.onError(msg);
            }

            @Override
            public void onNext(commonRes result) {
                if (mView != null) {
                    if (TextUtils.equals("9999", result.errCode)) {
                        mView.userParseAuthCodeSuccess();
                    } else {
                        // Non-success replies show the server's errMsg.
                        mView.showMsg(result.errMsg);
                    }
                }
            }
        });
    }
}
