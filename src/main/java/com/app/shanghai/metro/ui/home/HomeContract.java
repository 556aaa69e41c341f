/*
 * Defines the home screen's view and presenter roles: the presenter pulls banners, shortcut icons
 * and metro notices from the network or from the view's cache, then pushes them to the view
 * through the show methods. The view supplies the cache, the network state and a context. A caller
 * starts with getAllHomeData, which chooses between the three fetches and a cache replay.
 */
package com.app.shanghai.metro.ui.home;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.Icon;
import com.app.shanghai.metro.output.Info;

import java.util.ArrayList;

/**
 *
 * 首页界面
 */
public interface HomeContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        boolean isNetConnect();
        void showShortcutEntrance(ArrayList<Icon> iconList);//常用服务
        void showAppBanner(ArrayList<BannerAd> topBannerList);//轮播图
        void showCenterBanner(ArrayList<BannerAd> centerBannerList);//中广告区
        void showPopAppBanner(ArrayList<BannerAd> popBannerList);//弹窗广告
        void showMetroInfo(ArrayList<Info> infoList);//运营快报

        /**
         * The presenter reads and writes the cacheTime, appBannerResult, iconRes and
         * metroInfoResult entries through this cache, so the view must return a usable cache
         * before any load starts.
         */
        ACache getACache();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getAppBanner();//请求轮播图
        abstract void getShortcutEntrance();//请求常用服务
        abstract void getMetroInfo();//请求运营快报
        /**
         * In HomePresenter, true allows a cached result to be 30*1000 old before refreshing, and
         * false allows 60*1000.
         */
        abstract void getAllHomeData(boolean timeFlag);//三个接口请求
    }
}
