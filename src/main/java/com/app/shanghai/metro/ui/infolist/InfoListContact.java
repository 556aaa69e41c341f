/*
 * Defines the news list screen's view and presenter roles. The presenter first supplies the
 * categories through showInfoTypeList, then supplies each requested page of items through
 * showInfoListData, and the view turns those into tabs and a paged list.
 */
package com.app.shanghai.metro.ui.infolist;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.Info;
import com.app.shanghai.metro.output.InfoTypeListRes;

import java.util.ArrayList;

/**
 *
 * 最新资讯
 */

public interface InfoListContact {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showInfoTypeList(InfoTypeListRes infoTypeListRes);//infolist 的 type
        /**
         * totalPage arrives as text, and the view keeps its previous total when the text is empty.
         */
        void showInfoListData(ArrayList<Info> infoList,String totalPage);//infolist list
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getInfoTypeList();//请求信息分类
        /**
         * All three arguments are strings. InfoListAct passes the page number as decimal text and
         * the page size as 5.
         */
        abstract void getInfoListData(String type,String page,String pageSize);//请求资讯列表
    }
}
