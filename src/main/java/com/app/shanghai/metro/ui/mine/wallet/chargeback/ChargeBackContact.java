/*
 * Defines the MVP pair for the charge-back screen. The View methods are the callbacks the
 * presenter makes after its checks and requests, and the Presenter's package-private abstract
 * methods are the actions the activity starts.
 */
package com.app.shanghai.metro.ui.mine.wallet.chargeback;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.TravelTypeRes;

public interface ChargeBackContact  {

    interface View extends BaseView{
        void showAlipay();

        void showUnion();

        void showTravelTypeList(TravelTypeRes travelTypeRes);

        void showUnsignCerditSuccess();

        void showCerditSignSuccess();

        void showMyWalletData(MetroPayAccountInfo metroPayAccountInfo);
    }

    /**
     * Extends BasePresenter typed to this View, which supplies the mView field the implementation
     * reports to.
     */
    abstract class  Presenter extends BasePresenter<View> {

        abstract void checkAlipayOrUnion();

        abstract void getTravelTypeList(String result);

        abstract void unsignCerdit();

        abstract void getCerditSignStatus();

        abstract void initMyWalletData();
    }


}
