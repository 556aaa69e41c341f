/*
 * Defines how the ride-record screen and its presenter talk to each other. The presenter fetches a
 * page of records, deletes one record by serial number, or deletes all of them, each with a
 * Context. It replies through the View with the list and total page count, with the removed
 * position and a message, or with a message alone.
 */
package com.app.shanghai.metro.ui.metropay.ridingrecord;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.output.TravelRecordModel;

import java.util.List;

public interface RidingRecordContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    /**
     * Implemented by RidingRecordActivity. There showTravelRecordList replaces the whole list, and
     * showDeleteSuccess removes the row at the position it receives.
     */
    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * 显示列表
         */
        void showTravelRecordList(List<PinnedHeaderEntity<TravelRecordModel>> travelRecords, int totalPage);

        /**
         * 显示删除成功
         */
        void showDeleteSuccess(int position,String msg);

        /**
         * 显示全部删除成功
         */
        void showDeleteAllSuccess(String msg);

    }

    /**
     * When called from RidingRecordActivity, loadMode is true for a refresh from page 1 and false
     * for a load-more.
     */
    abstract class Presenter extends BasePresenter<RidingRecordContract.View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * 获取乘车记录
         */
        abstract void getTravelRecordList(int pageNo , Context context , boolean loadMode);

        /**
         * 删除单条乘车记录
         */
        abstract void deleteTravelRecord(Context context,String serialNo,int position);

        /**
         * 删除所有乘车记录
         */
        abstract void deleteTravelRecordAll(Context context);

    }
}
