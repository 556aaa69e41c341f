/*
 * Presenter for the recommended route list that looks up service notices for one transit option.
 * getlinenoticelistGet sends the transit's lineStr through DataService. On errCode "9999" it
 * stamps the response with the row position and lineStr and hands it to showNoticesSuggesstion;
 * otherwise it passes the code to ResultService. Both callbacks check mView for null first.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.RouteGetlinenoticelistGetReq;
import com.app.shanghai.metro.output.Transit;

import javax.inject.Inject;

@PerActivity
public class RecommendRoutePresenter extends RecommendRouteContract.Presenter {

  DataService mDataService;

  @Inject RecommendRoutePresenter(DataService dataService) {
    this.mDataService = dataService;
  }

  @Override void getlinenoticelistGet(int position, Transit transitModel) {

    RouteGetlinenoticelistGetReq req =
        new RouteGetlinenoticelistGetReq(transitModel.lineStr);

    mDataService.routeGetlinenoticelistGet(req, new BaseSubscriber<GetNoticesRes>(mView.context()) {

      @Override public void onNext(GetNoticesRes getNoticesRes) {
        if (mView != null) {
          if (TextUtils.equals("9999", getNoticesRes.errCode)) {
            // Position and lineStr are copied onto the response so the view knows which row and
            // line the notices belong to, even when several requests are in flight.
            getNoticesRes.position = position;
            getNoticesRes.lineStr = transitModel.lineStr;
            mView.showNoticesSuggesstion(getNoticesRes);
          } else {
            ResultService.handleErrorResult(mView.context(), getNoticesRes.errCode);
          }
        }
      }

      // Only the message reaches the view; the code is dropped.
      @Override protected void onError(String code, String msg) {
        if (mView != null) {
          mView.onError(msg);
        }
      }
    });
  }
}
