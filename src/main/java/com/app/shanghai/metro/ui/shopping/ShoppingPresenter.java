/*
 * Drives the shopping screen. It finds a position, either from the device location or from a metro
 * station name looked up through AMap POI search, and requests discounts around that position. It
 * also claims a discount and runs an Alipay quick-login flow. Results come back asynchronously
 * through BaseSubscriber callbacks, which report to mView only while it is attached and treat
 * errCode "9999" as success. The Alipay steps must run in order: getAliPayQuickLoginSign stores
 * mAliPaySign, aliPayQuickLogin sends it and stores mAuthCode, and userParseAuthCode sends that
 * code. Each field stays null until its step succeeds, and a later step called early sends that
 * null.
 */
package com.app.shanghai.metro.ui.shopping;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.AuthTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.AuthResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.service.LocationService;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@PerActivity
public class ShoppingPresenter extends ShoppingContract.Presenter {

    private DataService mDataService;
    /**
     * Carried between the Alipay steps and never cleared here; a later run overwrites them only
     * when its step succeeds.
     */
    private String mAuthCode;
    private String mAliPaySign;

    @Inject
    public ShoppingPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getLocationPosition() {
        // The location arrives asynchronously, and onLocationReceived does the rest.
        new LocationService().getLocationInfo(mView.context(), aMapLocation -> onLocationReceived(aMapLocation));
    }

    /**
     * Builds a Tip at the device coordinates, labelled with the current-position string, and shows
     * it. It then asks for discounts there with an empty station name and distance "100". Returns
     * early if the view detached before the fix arrived.
     */
    void onLocationReceived(AMapLocation aMapLocation){
        if(mView == null){
            return;
        }
        LatLonPoint point = new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude());
        Tip tip = new Tip();
        tip.setPostion(point);
        tip.setName(mView.context().getString(R.string.current_position));
        mView.setLocationPosition(tip);
        // Longitude is passed before latitude, matching getDiscountInfo's parameter order.
        getDiscountInfo("",aMapLocation.getLongitude(),aMapLocation.getLatitude(),"100");
    }

    @Override
    void getStationLatLonPoint(final String stName){
        //keyWord表示搜索字符串，
        //第二个参数表示poi搜索类型，默认为综合poi,
        //第三个参数表示poi搜索区域
        final PoiSearch.Query mQuery = new PoiSearch.Query(stName + mView.context().getString(R.string.metro_station), "", "021");
            //设置每页最多返回多少条poiitem
        mQuery.setPageSize(5);
            //设置查询页码
        mQuery.setPageNum(0);
        // Results arrive only through the listener set below, after searchPOIAsyn starts the
        // search.
        PoiSearch mPoiSearch = new PoiSearch(mView.context(), mQuery);
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only rCode 1000 is handled as a completed search; any other code just hides the
                // loading indicator.
                if (rCode == 1000) {
                    // Stays false unless a discount request was started. In that case loading is
                    // hidden here at the end; when a request was started, loading is left as it
                    // is.
                    boolean requested = false;
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // A result for any query other than mQuery is ignored, leaving requested
                        // false.
                        if (poiResult.getQuery().equals(mQuery)) {// 是否是同一条
                            ArrayList<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                            if (poiItems != null && poiItems.size() > 0) {
                                // Only the first item with the station type code is used. For
                                // example, results [bus stop, station A, station B] request
                                // discounts at station A's point. At most five items, the page
                                // size, are checked.
                                for(PoiItem poiItem : poiItems){
                                    //type为150500的即为地铁站
                                    if(TextUtils.equals("150500",poiItem.getTypeCode())){
                                        getDiscountInfo(stName,poiItem.getLatLonPoint().getLongitude(),poiItem.getLatLonPoint().getLatitude(),"100");
                                        requested = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (!requested && mView != null) {
                        mView.hideLoading();
                    }
                }else{
                    if(mView != null){
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        mPoiSearch.searchPOIAsyn();
    }

    @Override
    void getDiscountInfo(String stName,double lng,double lat,String distance){
        // A coordinate of exactly 0 counts as no location. For example, a fix of (0.0, 0.0) skips
        // the request and shows get_location_failed instead. Valid coordinates are sent as strings
        // through String.valueOf.
        if(lng != 0 && lat != 0) {
            mDataService.getDiscountInfo(stName, String.valueOf(lng), String.valueOf(lat), distance, new BaseSubscriber<DiscountRes>(mView.context()) {
                @Override
                protected void onError(String code, String msg) {
                    if(mView != null){
                        mView.onError(msg);
                    }
                }
                @Override
                public void onNext(DiscountRes data) {
                    if(mView != null){
                        // A reply that arrives with any other errCode is shown as an error with
                        // its errMsg.
                        if(TextUtils.equals("9999",data.errCode)){
                            mView.showDiscountInfoList(data);
                        }else{
                            mView.onError(data.errMsg);
                        }
                    }
                }
            });
        }else{
            mView.onError(mView.context().getString(R.string.get_location_failed));
        }
    }

    @Override
    void getDiscountApplyItem(Discount discount) {
        // Both the error path and the reply path below hide this indicator again.
        mView.showLoading();
        // Unlike the listing overload above, this call sends the discount's itemId and shopId. A
        // "9999" reply goes to getDiscountItemSuccess; any other reply goes to
        // getDiscountItemFailed with its code and message.
        mDataService.getDiscountInfo(discount.itemId, discount.shopId, new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if(mView != null){
                    mView.hideLoading();
                    mView.showMsg(msg);
                }
            }
            @Override
            public void onNext(commonRes data) {
                if(mView != null){
                    mView.hideLoading();
                    if(TextUtils.equals("9999",data.errCode)) {
                        mView.getDiscountItemSuccess();
                    }else{
                        mView.getDiscountItemFailed(data.errCode,data.errMsg);
                    }
                }
            }
        });
    }

    @Override
    void getAliPayQuickLoginSign() {
        mDataService.getAlipayQuickLoginSign(new BaseSubscriber<AlipayQuickLoginSignRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if(mView != null){
                    mView.showMsg(msg);
                }
            }
            @Override
            public void onNext(AlipayQuickLoginSignRes data) {
                if(mView == null){
                    return;
                }
                if(TextUtils.equals("9999",data.errCode)){
                    // The sign is stored for aliPayQuickLogin before the view is told to continue,
                    // so the next step can read it.
                    mAliPaySign = data.sign;
                    mView.getAliPayQuickSignSuccess();
                }else{
                    mView.showMsg(data.errMsg);
                }
            }
        });
    }

    @Override
    void aliPayQuickLogin(AuthTask authTask) {
        // Sends the sign stored by getAliPayQuickLoginSign together with the caller's AuthTask.
        mDataService.alipayQuickLogin(authTask, mAliPaySign, new BaseSubscriber<Map>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if(mView != null){
                    mView.showMsg(msg);
                }
            }
            @Override
            public void onNext(Map map) {
                AuthResult authResult = new AuthResult(map, true);
                // 判断resultStatus 为9000且resultCode 为200则代表授权成功
                String resultStatus = authResult.getResultStatus();
                if(mView != null) {
                    // Both values must match. For example, status "9000" with code "201" still
                    // shows the failure message and leaves mAuthCode unchanged.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Stored for userParseAuthCode.
                        mAuthCode = authResult.getAuthCode();
                        mView.aliPayQuickLoginSuccess();
                    } else {
                        mView.showMsg("授权失败");
                    }
                }
            }
        });
    }

    @Override
    void userParseAuthCode(String deviceId){
        // Sends the auth code saved by aliPayQuickLogin, with the caller's device id, under the
        // fixed provider name "alipay".
        mDataService.userParseAuthCode(mAuthCode, deviceId, "alipay", new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if(mView != null){
                    mView.showMsg(msg);
                }
            }
            @Override
            public void onNext(commonRes data) {
                if(mView != null) {
                    if (TextUtils.equals("9999",data.errCode)) {
                        mView.userParseAuthCodeSuccess();
                    } else {
                        mView.showMsg(data.errMsg);
                    }
                }
            }
        });
    }
}
