/*
 * Presenter for the pay-type screen: each method asks DataService for one piece of data or one
 * action and routes the response to the view held in mView. Most calls show a loading indicator
 * first and hide it in both callbacks. Every callback re-checks mView for null, but each call
 * reads mView.context() up front and so needs an attached view. Responses carry errCode and
 * errMsg; the "9999" branch picks the positive view method. Payment data can pass from
 * createOrderSuccess's order string to alipayPayOrder, whose PayResult submitMetroPayTrade
 * accepts.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.input.TMetroPayTradeInfoModel;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.commonRes;

import java.util.Map;

import javax.inject.Inject;

public class PayTypePresenter extends PayTypeContact.Presenter {

  /**
   * Injected through the constructor and used for every remote call; the presenter keeps no other
   * state of its own.
   */
  private DataService mDataService;
  @Inject
  PayTypePresenter(DataService dataService){
    this.mDataService = dataService;
  }

  @Override
  void initCashInfoData() {
    mView.showLoading();
   // Fetches the amounts list for the "deposit" kind. A "9999" errCode shows it via showCashData,
   // and any other code or a transport error goes to getCashDataFailed, so the view gets the raw
   // code on both failure paths.
   mDataService.payconfigAmountslistGet("deposit", new BaseSubscriber<AmountsListRes>(mView.context()) {
      @Override
      protected void onError(String code, String msg) {
       if (mView != null) {
         mView.hideLoading();
         mView.getCashDataFailed(code, msg);
       }
      }
      @Override
      public void onNext(AmountsListRes amountsList) {
        if (mView != null) {
          mView.hideLoading();
          if(TextUtils.equals("9999",amountsList.errCode)) {
            mView.showCashData(amountsList);
          } else {
            mView.getCashDataFailed(amountsList.errCode,amountsList.errMsg);
          }
        }
      }
    });
  }

  @Override
  void getMetroPayTypeList() {
    mView.showLoading();
    mDataService.getMetroPayTypeList(new BaseSubscriber<MetropayTypeRes>(mView.context()) {
      @Override
      protected void onError(String code, String msg) {
        if (mView != null) {
          mView.hideLoading();
          // Transport errors reach the view through onError, while a non-9999 response goes
          // through showMsg; both carry only the message text.
          mView.onError(msg);
        }
      }
      @Override
      public void onNext(MetropayTypeRes result) {
        if (mView != null) {
          mView.hideLoading();
          if(TextUtils.equals("9999",result.errCode)) {
            mView.showMetroPayTypeList(result);
          } else {
            mView.showMsg(result.errMsg);
          }
        }
      }
    });
  }

  @Override
  void getTravelTypeList(String travelTypeCode) {
    // travelTypeCode is passed to the service unchanged; results are routed the same way as the
    // pay-type list.
    mView.showLoading();
    mDataService.getTravelTypeList(travelTypeCode,new BaseSubscriber<TravelTypeRes>(mView.context()) {
      @Override
      protected void onError(String code, String msg) {
        if (mView != null) {
          mView.hideLoading();
          mView.onError(msg);
        }
      }
      @Override
      public void onNext(TravelTypeRes result) {
        if (mView != null) {
          mView.hideLoading();
          if(TextUtils.equals("9999",result.errCode)) {
            mView.showTravelTypeList(result);
          } else {
            mView.showMsg(result.errMsg);
          }
        }
      }
    });
  }

  @Override
  void openAliPayAccount() {
    mView.showLoading();
    mDataService.openMetroPayAccount(new BaseSubscriber<commonRes>(mView.context()) {
      @Override
      protected void onError(String code, String msg) {
        if (mView != null) {
          mView.hideLoading();
          mView.onError(msg);
        }
      }

      @Override
      public void onNext(commonRes commonRes) {
        if (mView != null) {
          mView.hideLoading();
          // Both "9999" and "3501" lead to openAliPayAccountSuccess, so the view cannot tell them
          // apart; only other codes show errMsg.
          if(TextUtils.equals("9999",commonRes.errCode)) {
            mView.openAliPayAccountSuccess();
          } else if(TextUtils.equals("3501",commonRes.errCode)) {
            mView.openAliPayAccountSuccess();
          } else {
            mView.showMsg(commonRes.errMsg);
          }
        }
      }
    });
  }

  @Override
  public void openBankPayAccount(GetUnionMetroPayAccessUrl model) {
    mView.showLoading();
    mDataService.getUnionMetroPayAccessUrl(model, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
      @Override
      protected void onError(String code, String msg) {
        if (mView != null) {
          mView.hideLoading();
          mView.onError(msg);
        }
      }

      @Override
      public void onNext(UnionMetropayAccessUrlRes model) {
        if (mView != null) {
          mView.hideLoading();
          if(TextUtils.equals("9999",model.errCode)) {
            // Only the unionPageUrl field is handed on; the rest of the response is not passed to
            // the view.
            mView.getUnionPayAccessUrlSuccess(model.unionPageUrl);
          } else {
            mView.showMsg(model.errMsg);
          }
        }
      }
    });
  }

  @Override
  void createRechargePledgeOrder(String pledgeId) {
    // The trade model is built from three fixed codes, four empty strings and pledgeId as the last
    // argument; no loading indicator is shown or hidden in this call.
    TMetroPayTradeInfoModel tradeInfoModel =new TMetroPayTradeInfoModel("ALPY","PLED_RECHAR","METRO_PAY","","",
            "","",pledgeId);
    mDataService.createMetroPayTrade(tradeInfoModel,new BaseSubscriber<MetroTradeCreateRes>(mView.context()) {
      @Override
      protected void onError(String code, String msg) {
        if (mView != null) {
          mView.onError(msg);
        }
      }

      @Override
      public void onNext(MetroTradeCreateRes result) {
        if (mView != null) {
          if(TextUtils.equals("9999",result.errCode)) {
            // The view receives the raw order string from the response, untouched.
            mView.createOrderSuccess(result.orderStr);
          } else {
            mView.showMsg(result.errMsg);
          }
        }
      }
    });
  }

  @Override
  void alipayPayOrder(PayTask payTask, String orderInfo) {
    // Hands the PayTask and order string to DataService, which emits the raw result map;
    // hideLoading runs in both callbacks though this method does not call showLoading.
    mDataService.alipayPayOrder(payTask,orderInfo,new BaseSubscriber<Map>(mView.context()) {
      @Override
      protected void onError(String code, String msg) {
        if (mView != null) {
          mView.hideLoading();
          mView.onError(msg);
        }
      }

      @Override
      public void onNext(Map map) {
        if (mView != null) {
          mView.hideLoading();
          // The map is wrapped in PayResult, and only a resultStatus of "9000" reaches
          // aliPayOrderSuccess; every other status shows the cancel_pay string rather than a
          // status-specific message.
          PayResult payResult = new PayResult(map);
          String resultStatus = payResult.getResultStatus();
          if (TextUtils.equals(resultStatus, "9000")) {
            mView.aliPayOrderSuccess(payResult);
          } else {
            mView.showMsg(mView.context().getString(R.string.cancel_pay));
          }
        }
      }
    });
  }

  @Override
  void submitMetroPayTrade(PayResult payResult) {
    mDataService.submitMetroPayTrade(payResult,new BaseSubscriber<commonRes>(mView.context()) {
      @Override
      protected void onError(String code, String msg) {
        if (mView != null) {
          mView.onError(msg);
        }
      }

      @Override
      public void onNext(commonRes result) {
        // A "9999" reply produces no view call at all; any other code reports errMsg through
        // onError, the same path as a transport error.
        if (mView != null && !TextUtils.equals("9999", result.errCode)) {
          mView.onError(result.errMsg);
        }
      }
    });
  }

  @Override
  void checkIsRecharge() {
    mDataService.metropayGetaccountinfoPost(new BaseSubscriber<MetroPayAccountInfoRes>(mView.context()) {
      @Override
      protected void onError(String code, String msg) {
        if (mView != null) {
          mView.onError(msg);
        }
      }

      @Override
      public void onNext(MetroPayAccountInfoRes metroPayAccountInfo) {
        if (mView != null) {
          // Non-9999 codes call showRechargeFail with no arguments, so neither the code nor errMsg
          // is shown here.
          if(TextUtils.equals("9999",metroPayAccountInfo.errCode)) {
            mView.checkPledgeSuccess(metroPayAccountInfo.metroPayAccountInfo);
          } else {
            mView.showRechargeFail();
          }
        }
      }
    });
  }

  @Override
  void getCerditSignStatus() {
    mDataService.getMetroPayQueryAlipayCreditsignResult(new BaseSubscriber<commonRes>(mView.context()) {
      @Override
      protected void onError(String code, String msg) {
        if (mView != null) {
          mView.onError(msg);
        }
      }

      @Override
      public void onNext(commonRes commonRes) {
        if (mView != null) {
          // Only a "9999" reply reaches the view; other codes are dropped silently and give the
          // view no sign-status update.
          if(TextUtils.equals("9999",commonRes.errCode)) {
            mView.showCerditSignSuccess();
          }
        }
      }
    });
  }

}
