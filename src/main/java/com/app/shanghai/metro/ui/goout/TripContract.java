/*
 * Defines the two sides of the trip screen. The presenter fetches location, nearby scenery and
 * stations, notices, search history, saved stations and trip reminders, and hands each result to
 * the matching View method.
 */
package com.app.shanghai.metro.ui.goout;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.output.stationCollect;

import java.util.ArrayList;

public interface TripContract {


    /**
     * Each show method receives one finished list; setLocationPosition receives the current
     * position wrapped in a Tip.
     */
    interface View extends BaseView {
        void setLocationPosition(Tip tip);

        void showNearSceneryInfo(ArrayList<PoiItem> pois);

        void showNearStationInfo(ArrayList<Station> stList);

        void showNoticeInfo(ArrayList<Notice> noticeList);

        void showTripRemindList(ArrayList<lineCollect> remindList);

        void showCollectStation(ArrayList<stationCollect> stationCollectList);

        void showSearchRecord(ArrayList<LabelTag> recordList);

    }

    /**
     * Bound to View through BasePresenter. Every method except getLocationPosition is
     * package-private, so only code in this package can call them.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取当前位置
         */
        protected abstract void getLocationPosition();

        /**
         * 获取附近景点信息
         */
        abstract void getNearSceneryInfo(LatLonPoint point);

        /**
         * 获取最近车站信息
         *
         * @param point
         */
        abstract void getNearStationInfo(LatLonPoint point);

        /**
         * 获取公告信息
         */
        abstract void getNoticeInfo();

        /**
         * 获取上次搜索的历史记录
         */
        abstract void getSearchRecord();


        /**
         * 获取收藏车站信息
         */
        abstract void getCollectionList();


        /**
         * 获取行程提醒
         */
        abstract void getTripRemindList();
    }
}
