/*
 * Fetches the user's wallet account data and the URLs of payment pages through DataService and
 * passes each result to the view. Each request shows loading first and hides it in whichever
 * callback fires, after returning early when mView is null so a late reply never touches an absent
 * view. The three page requests differ only in the page key sent and in the view method that gets
 * the URL. checkAplipayOrUnion makes no request and reads cached user info from AppConfig.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import android.text.TextUtils;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;

import javax.inject.Inject;

public class MyWalletPresenter extends MyWalletContact.Presenter {

  /**
   * Injected through the constructor; every network call here goes through it.
   */
  private final DataService mDataService;

  @Inject
  public MyWalletPresenter(DataService dataService) {
    mDataService = dataService;
  }

  @Override void initMyWalletData() {
    mView.showLoading();
    // Failures split two ways: a transport error with code "2" shows the network error state and
    // any other code shows msg, while a reply whose errCode is anything but "9999" goes to
    // ResultService with the context so it can act on that code.
    mDataService.metropayGetaccountinfoPost(new BaseSubscriber<MetroPayAccountInfoRes>(mView.context()) {
      @Override protected void onError(String code, String msg) {
        if (mView == null) return;
        mView.hideLoading();
        // code "2" marks a network failure
        if (TextUtils.equals("2", code)) {
          mView.showNetWorkError();
        } else {
          mView.onError(msg);
        }
      }

      @Override public void onNext(MetroPayAccountInfoRes result) {
        if (mView == null) return;
        mView.hideLoading();
        // "9999" is the success code
        if (TextUtils.equals("9999", result.errCode)) {
          mView.showMyWalletData(result.metroPayAccountInfo);
        } else {
          ResultService.handleErrorResult(mView.context(), result.errCode);
        }
      }
    });
  }

  @Override void toUnionpayTransRecord() {
    // The first argument selects the page; the other three are passed empty.
    GetUnionMetroPayAccessUrl requestParam = new GetUnionMetroPayAccessUrl("transRecord", "", "", "");
    mView.showLoading();
    mDataService.getUnionMetroPayAccessUrl(requestParam, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
      @Override protected void onError(String code, String msg) {
        if (mView == null) return;
        mView.hideLoading();
        mView.onError(msg);
      }

      @Override public void onNext(UnionMetropayAccessUrlRes unionRootBean) {
        if (mView == null) return;
        mView.hideLoading();
        if (TextUtils.equals("9999", unionRootBean.errCode)) {
          mView.showUnionpayTransRecord(unionRootBean.unionPageUrl);
        } else {
          // A refused request shows the server's errMsg and opens no page.
          mView.showMsg(unionRootBean.errMsg);
        }
      }
    });
  }

  @Override void toUnionpayDeposit() {
    GetUnionMetroPayAccessUrl requestParam = new GetUnionMetroPayAccessUrl("deposit", "", "", "");
    mView.showLoading();
    mDataService.getUnionMetroPayAccessUrl(requestParam, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
      @Override protected void onError(String code, String msg) {
        if (mView == null) return;
        mView.hideLoading();
        mView.onError(msg);
      }

      @Override public void onNext(UnionMetropayAccessUrlRes unionRootBean) {
        if (mView == null) return;
        mView.hideLoading();
        if (TextUtils.equals("9999", unionRootBean.errCode)) {
          mView.showUnionpayDeposit(unionRootBean.unionPageUrl);
        } else {
          mView.showMsg(unionRootBean.errMsg);
        }
      }
    });
  }

  @Override void toUnionpayBalance() {
    GetUnionMetroPayAccessUrl requestParam = new GetUnionMetroPayAccessUrl("balance", "", "", "");
    mView.showLoading();
    mDataService.getUnionMetroPayAccessUrl(requestParam, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
      @Override protected void onError(String code, String msg) {
        if (mView == null) return;
        mView.hideLoading();
        mView.onError(msg);
      }

      @Override public void onNext(UnionMetropayAccessUrlRes unionRootBean) {
        if (mView == null) return;
        mView.hideLoading();
        if (TextUtils.equals("9999", unionRootBean.errCode)) {
          mView.showUnionpayBalance(unionRootBean.unionPageUrl);
        } else {
          mView.showMsg(unionRootBean.errMsg);
        }
      }
    });
  }

  /**
   * With no cached user info, neither option is shown. Only an exact "metropay" type calls
   * showAlipayOpen; any other value goes to showUnionOpen, e.g. a null metropayType makes
   * TextUtils.equals return false.
   */
  @Override void checkAplipayOrUnion() {
    GetUserInfoRes userInfoRes = AppConfig.getUserInfoRes();
    if (userInfoRes != null) {
      if (TextUtils.equals("metropay", userInfoRes.metropayType)) {
        mView.showAlipayOpen();
      } else {
        mView.showUnionOpen();
      }
    }

  }

}
