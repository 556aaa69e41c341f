/*
 * Fetches user info through the injected DataService and hands a successful response both to
 * AppConfig and to the attached view.
 */
package com.app.shanghai.metro.ui.mine;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.GetUserInfoRes;

import javax.inject.Inject;

/**
 * 用户信息
 */
@PerActivity
public class MinePresenter extends MineContract.Presenter {

  private final DataService mDataService;

  @Inject
  public MinePresenter(DataService mDataService) {
    this.mDataService = mDataService;
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public void getCustomerInfo() {
    // The subscriber takes mView.context() at call time, so a view must be attached before this
    // runs; the null checks below cover a view detached while the request is in flight.
    mDataService.getUserInfo(
        new BaseSubscriber<GetUserInfoRes>(mView.context()) {
          {
            if (Boolean.FALSE) {
              Log.v("hackbyte ", ClassVerifier.class.toString());
            }
          }

          @Override
          protected void onError(String errCode, String errMsg) {
            if (mView != null) {
              mView.onError(errMsg);
            }
          }

          @Override
          public void onNext(GetUserInfoRes res) {
            if (mView != null) {
              // Only a response whose errCode equals "9999" is stored and shown, with true as
              // showCustomerInfo's second argument; any other code reaching onNext is dropped
              // without calling onError.
              if (TextUtils.equals("9999", res.errCode)) {
                AppConfig.setUserInfoRes(res);
                mView.showCustomerInfo(res, true);
              }
            }
          }
        });
  }
}
