/*
 * Defines the two roles of the search screen. A View displays search history, input tips, saved
 * stations and the current location. A Presenter fetches or changes that data and reports back
 * through the View methods.
 */
package com.app.shanghai.metro.ui.search;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.amap.api.services.help.Tip;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.metro.output.stationCollect;

import java.util.ArrayList;
import java.util.List;

public interface SearchContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showSearchRecord(ArrayList<LabelTag> searchList); //用户查看搜索记录

        void showResultEmpty(); //没有输入提示结果

        /**
         * Receives a non-empty tip list; a null or empty result goes to showResultEmpty instead.
         */
        void showSearchTips(List<Tip> tipList);

        void showCollectStation(ArrayList<stationCollect> stationCollectList); // 显示用户收藏站点

        void setLocationPosition(Tip tip); //显示当前位置
    }

    /**
     * Its abstract methods are package-private, so only classes in this package, such as
     * SearchPresenter, can implement or call them.
     */
    abstract class Presenter extends BasePresenter<View> {

        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getSearchRecord(); //获得历史搜索纪录

        abstract void searchInputTips(String s); // 输入提示

        abstract void getLocationInfo(); //获取当前位置

        abstract void getCollectionList(); //获取用户收藏列表

        abstract void saveSearchRecord(Tip tip); //保存历史搜索纪录

        abstract void clearSearchRecord();  // 清空历史搜索纪录
    }
}
