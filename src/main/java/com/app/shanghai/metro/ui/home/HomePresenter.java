/*
 * Loads the home screen data and keeps it in the view's cache. getAllHomeData compares the age of
 * the cache with a threshold and then either starts three independent fetches or replays the cache
 * through getCacheData. Each fetch's onNext writes its result to the cache and shows it. The
 * banner fetch also writes cacheTime, so the cache age is measured from the last successful banner
 * load. The presenter keeps no state of its own beyond the data service, and every callback checks
 * mView, which may be cleared before a response arrives.
 */
package com.app.shanghai.metro.ui.home;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.IconRes;
import com.app.shanghai.metro.output.InfoRes;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 首页主界面逻辑实现
 */
@PerActivity
public class HomePresenter extends HomeContract.Presenter {

    private DataService mDataService;

    @Inject
    HomePresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getAllHomeData(boolean timeFlag) {
        // With no view attached the call does nothing, because both the cache and the network
        // check come from the view.
        if (mView!=null){
        //获取配置的时间和现在时间的时间差
        String cacheTime = mView.getACache().getAsString("cacheTime");
        // If cacheTime is empty, the age stays 0 and no time threshold can pass, so only a missing
        // banner entry forces a fetch.
        long tmpCacheTime = 0;
        if (!TextUtils.isEmpty(cacheTime)){
            tmpCacheTime = DateUtils.getTimeDifference(cacheTime);
        }
        BannerAdRes appBannerResult = (BannerAdRes) mView.getACache().getAsObject("appBannerResult");
        IconRes iconRes = (IconRes) mView.getACache().getAsObject("iconRes");
        InfoRes infoRes = (InfoRes) mView.getACache().getAsObject("metroInfoResult");

        //判断缓存数据是否为空或已过期，若是则重新请求
        if (appBannerResult==null ||(timeFlag &&
                appBannerResult!=null && 30*1000<tmpCacheTime && mView.isNetConnect())||
                (!timeFlag && 60*1000<tmpCacheTime && mView.isNetConnect())){
            // Reached when no banner is cached, or when the network is up and the age passes the
            // threshold for the flag. For example, an age of 45000 refetches when timeFlag is true
            // (45000 > 30000), but it replays the cache when timeFlag is false (45000 is not above
            // 60000). The three requests run independently, and each one updates its own cache
            // entry.
            getAppBanner();
            getShortcutEntrance();
            getMetroInfo();
        }else {
            //否则获取缓存数据
            getCacheData();
        }
        }
    }

    /**
     * 获取缓存数据
     */
    public void getCacheData(){
        // The banner entry decides whether any cached data exists. Icons and notices are replayed
        // only alongside it.
        if (mView.getACache()!=null && mView.getACache().getAsObject("appBannerResult")!=null){
            BannerAdRes appBannerResult = (BannerAdRes) mView.getACache().getAsObject("appBannerResult");
            IconRes iconRes = (IconRes) mView.getACache().getAsObject("iconRes");
            InfoRes infoRes = (InfoRes) mView.getACache().getAsObject("metroInfoResult");
            //再这个位置把缓存数据传下去
            mView.showAppBanner(appBannerResult.topBannerList);
            mView.showCenterBanner(appBannerResult.centerBannerList);
            if (iconRes != null)
                mView.showShortcutEntrance(iconRes.iconList);
            if (infoRes != null)
                mView.showMetroInfo(infoRes.infoList);
            return;
        }
        // An empty message tells the view that neither the network nor the cache produced home
        // data.
        mView.onError("");
    }


    @Override
    public void getAppBanner() {
        mDataService.getAppBanner("home", "banner|ad", "", new BaseSubscriber<BannerAdRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(BannerAdRes appBannerResult) {
                if (mView!=null){
                // A response without a bannerList is reported as an error, and the cache is left
                // untouched.
                if (appBannerResult.bannerList!=null) {
                    final ArrayList<BannerAd> popBannerList = new ArrayList<>();
                    final ArrayList<BannerAd> topBannerList = new ArrayList<>();
                    final ArrayList<BannerAd> centerBannerList = new ArrayList<>();
                    // Each ad goes into one list according to its showPosition. For example,
                    // positions top, pop, middle and side fill the top, pop and center lists with
                    // one ad each, and the side ad is dropped.
                    for (BannerAd bannerAd : appBannerResult.bannerList) {
                        if (TextUtils.equals("top",bannerAd.showPosition)){
                            topBannerList.add(bannerAd);
                        }else if (TextUtils.equals("pop",bannerAd.showPosition)){
                            popBannerList.add(bannerAd);
                        }else if (TextUtils.equals("middle",bannerAd.showPosition)){
                            centerBannerList.add(bannerAd);
                        }
                    }

                    appBannerResult.topBannerList = topBannerList;
                    appBannerResult.centerBannerList = centerBannerList;

                    // The old entry is removed before the new result is stored. cacheTime is
                    // written in the same step, which resets the age used by getAllHomeData.
                    mView.getACache().remove("appBannerResult");
                    String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                    mView.getACache().put("cacheTime",currentDate);
                    mView.getACache().put("appBannerResult",appBannerResult);

                    BannerAdRes banner = (BannerAdRes) mView.getACache().getAsObject("appBannerResult");
                    mView.showAppBanner(topBannerList);
                    mView.showPopAppBanner(popBannerList);
                    mView.showCenterBanner(centerBannerList);
                }else {
                    // Without a view the callback is skipped entirely. With a view, a missing list
                    // is reported as an error with an empty message.
                    mView.onError("");
                }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView!=null)
                mView.onError(msg);
            }
        });
    }

    @Override
    void getShortcutEntrance() {

        mDataService.getShortcutEntrance("default", new BaseSubscriber<IconRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(IconRes iconRes) {
                if (mView!=null){
                // Only a response with a non-null iconList replaces the cached icons. Otherwise
                // the view gets an error with an empty message.
                if (iconRes.iconList!=null){
                    mView.getACache().remove("iconRes");
                    mView.getACache().put("iconRes",iconRes);

                    mView.showShortcutEntrance(iconRes.iconList);
                }else {
                    mView.onError("");
                }
                }
            }
            @Override
            protected void onError(String code, String msg) {
                if (mView!=null)
                mView.onError(msg);
            }
        });
    }

    @Override
    void getMetroInfo() {
        mDataService.getMetroInfo("", "1", "3", new BaseSubscriber<InfoRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(InfoRes metroInfoResult) {
                // When infoList is null or the view is gone, the response is dropped silently.
                // Unlike the other two fetches, no error reaches the view.
                if (metroInfoResult.infoList!=null&& mView!=null){
                    if (mView.getACache()!=null){
                        mView.getACache().remove("metroInfoResult");
                        mView.getACache().put("metroInfoResult",metroInfoResult);
                    }
                    mView.showMetroInfo(metroInfoResult.infoList);
                }
            }
            @Override
            protected void onError(String code, String msg) {
                if (mView!=null)
                mView.onError(msg);
            }
        });
    }

}
