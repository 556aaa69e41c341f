/*
 * Declares the contract between the pay-type screen's presenter and its view. The abstract
 * Presenter, bound to a View through BasePresenter, exposes the requests: ride modes, payment
 * channels, deposit amounts, order creation and Alipay payment, account opening and status checks.
 * View declares the callbacks that carry each result back, and PayTypeFragment implements it.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.PayTask;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.TravelTypeRes;

public interface PayTypeContact {
  /**
   * Always String.class, because Boolean.TRUE.booleanValue() is true; the ClassVerifier branch is
   * never taken.
   */
  Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

  abstract class Presenter extends BasePresenter<View> {
    public Presenter() {
      if (Boolean.FALSE) {
        Log.v("hackbyte ", ClassVerifier.class.toString());
      }
    }

    abstract void getTravelTypeList(String schema);

    abstract void getMetroPayTypeList();

    abstract void initCashInfoData();

    abstract void createRechargePledgeOrder(String configId);

    abstract void openAliPayAccount();

    abstract void openBankPayAccount(GetUnionMetroPayAccessUrl input);

    /**
     * The caller supplies the PayTask, which PayTypeFragment builds from its hosting activity.
     */
    abstract void alipayPayOrder(PayTask alipay, String orderstr);

    abstract void submitMetroPayTrade(PayResult result);

    abstract void checkIsRecharge();

    abstract void getCerditSignStatus();
  }

  interface View extends BaseView{
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void showTravelTypeList(TravelTypeRes res);

    void showMetroPayTypeList(MetropayTypeRes res);

    void showCashData(AmountsListRes data);

    void getCashDataFailed(String code, String msg);

    void aliPayOrderSuccess(PayResult result);

    /**
     * PayTypeFragment treats an accountState of RECHARGED as finished and any other state as still
     * needing a payment channel.
     */
    void checkPledgeSuccess(MetroPayAccountInfo accountInfo);

    void openAliPayAccountSuccess();

    void getUnionPayAccessUrlSuccess(String url);

    void createOrderSuccess(String orderString);

    void showCerditSignSuccess();

    void showRechargeFail();

  }
}
