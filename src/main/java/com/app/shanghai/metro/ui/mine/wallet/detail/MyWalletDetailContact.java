/*
 * Pairs the wallet detail view with its presenter. The view receives grouped header and record
 * entries through showWalletDetailData, and the presenter, typed to that view through
 * BasePresenter, loads a page through initWalletDetailInfo.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.output.UserAssetsFlowModel;

import java.util.List;

public interface MyWalletDetailContact {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showWalletDetailData(List<PinnedHeaderEntity<UserAssetsFlowModel>> userAssetsFlowModels);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * flowId is the paging cursor and pageSize the record count; isClear asks the presenter to
         * discard previously gathered entries first.
         */
        abstract void initWalletDetailInfo(String flowId,int pageSize, final boolean isClear);

    }
}
