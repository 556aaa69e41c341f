/*
 * Presenter for the route detail screen that sends two requests through the injected DataService
 * and passes results to mView. collectLine saves a line as a favourite and reports either success
 * or the error. getlineruninfoGet fetches first, last and next-train times for one Busline, writes
 * them into that Busline and into the three TextViews the caller passes, then calls
 * getlineruninfoSuccess. In both methods a response counts as success only when errCode equals
 * "9999", and every callback checks mView for null before using it, so a reply with no view
 * attached is dropped.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.text.TextUtils;
import android.widget.TextView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.Busline;
import com.app.shanghai.metro.output.GetLineRunInfoRes;
import com.app.shanghai.metro.output.RouteGetlineruninfoGetReq;
import com.app.shanghai.metro.output.collectLineRes;
import com.app.shanghai.metro.output.lineCollectDetailRes;

import javax.inject.Inject;

@PerActivity
public class RecommendRouteDetailPresenter extends RecommendRouteDetailContract.Presenter {

  /**
   * Set once by the constructor; every network call in this presenter goes through it.
   */
  private DataService mDataService;

  @Inject RecommendRouteDetailPresenter(DataService dataService) {
    this.mDataService = dataService;
  }

  /**
   * All seven arguments go unchanged to collectionLineNew. The result reaches the view either as
   * collectSuccess with the server's errMsg or through ResultService with both errCode and errMsg.
   */
  @Override void collectLine(String collectName, String collectDesc, lineCollectDetailRes transitNo,
      String isReminder, String reminderTime, String departureTime, String collectType) {
    mDataService.collectionLineNew(collectName, collectDesc, transitNo, isReminder, reminderTime,
        departureTime, collectType, new BaseSubscriber<collectLineRes>(mView.context()) {

          // For a subscriber-level failure only the message text is forwarded; the code is not
          // shown.
          @Override protected void onError(String code, String msg) {
            if (mView != null) {
              mView.onError(msg);
            }
          }

          @Override
          public void onNext(collectLineRes routePlaningRes) {
            if (mView != null) {
              if (TextUtils.equals("9999", routePlaningRes.errCode)) {
                mView.collectSuccess(routePlaningRes.errMsg);
              } else {
                ResultService.handleErrorResult(mView.context(), routePlaningRes.errCode,
                    routePlaningRes.errMsg);
              }
            }
          }
        });
  }

  @Override
  void getlineruninfoGet(String departureTime, TextView startTimeTv, TextView endTimeTv,
      TextView near1stTv, Busline resultInfoModel) {
    // The request is keyed by the Busline's lineNo, nameShort, lastStName and departureStop, so
    // those fields must be filled before this is called.
    RouteGetlineruninfoGetReq req =
        new RouteGetlineruninfoGetReq(resultInfoModel.lineNo, resultInfoModel.nameShort,
            resultInfoModel.lastStName, resultInfoModel.departureStop);

    mDataService.routeGetlineruninfoGet(req, new BaseSubscriber<GetLineRunInfoRes>(mView.context()) {

      @Override public void onNext(GetLineRunInfoRes getLineRunInfo) {
        if (mView != null) {
          if (TextUtils.equals("9999", getLineRunInfo.errCode)) {
            // The Busline passed in is updated in place, so the caller's object keeps these times
            // after the reply is handled.
            resultInfoModel.startTime = getLineRunInfo.startTime;
            resultInfoModel.endTime = getLineRunInfo.endTime;
            resultInfoModel.near1st = getLineRunInfo.near1st;
            resultInfoModel.near2nd = getLineRunInfo.near2nd;
            startTimeTv.setText(DateUtils.changeTimeHHmm(resultInfoModel.startTime));
            // When getTimeCompare of the start time against the end time is negative, the next_day
            // string is put in front of the end time.
            if (DateUtils.getTimeCompare(getLineRunInfo.startTime, getLineRunInfo.endTime) < 0) {
              endTimeTv.setText(mView.context().getString(R.string.next_day) + DateUtils
                  .changeTimeHHmm(resultInfoModel.endTime));
            } else {
              endTimeTv.setText(DateUtils.changeTimeHHmm(resultInfoModel.endTime));
            }
            // The nearest-train text is cleared only when both near1st and near2nd are empty; if
            // just one is present, both are still formatted into route_near_train.
            if (TextUtils.isEmpty(getLineRunInfo.near1st) && TextUtils
                .isEmpty(getLineRunInfo.near2nd)) {
              near1stTv.setText("");
            } else {
              near1stTv.setText(mView.context()
                  .getString(R.string.route_near_train, DateUtils.changeTimeHHmm(getLineRunInfo.near1st),
                      DateUtils.changeTimeHHmm(getLineRunInfo.near2nd)));
            }

            // 根据出发时间与首末班时间的比较，改为显示无实时信息的提示
            if (!TextUtils.isEmpty(departureTime) && !TextUtils.isEmpty(getLineRunInfo.startTime) &&
                !TextUtils.isEmpty(getLineRunInfo.endTime)) {
              // This check runs after the nearest-train text is set so that it can overwrite it,
              // and only when departureTime, startTime and endTime are all non-empty. When start
              // compares greater than end, either condition alone shows route_not_running;
              // otherwise both conditions must hold.
              if (DateUtils.getTimeCompare(getLineRunInfo.startTime, getLineRunInfo.endTime) > 0) {
                if (DateUtils.getTimeCompare(getLineRunInfo.startTime, departureTime) < 0
                    || DateUtils.getTimeCompare(getLineRunInfo.endTime, departureTime) > 0) {
                  near1stTv.setText(mView.context().getString(R.string.route_not_running));
                }
              } else if (DateUtils.getTimeCompare(getLineRunInfo.startTime, departureTime) < 0
                  && DateUtils.getTimeCompare(getLineRunInfo.endTime, departureTime) > 0) {
                near1stTv.setText(mView.context().getString(R.string.route_not_running));
              }
            }

            // Reached only on the success path, after all three TextViews have been filled.
            mView.getlineruninfoSuccess();
          } else {
            // Unlike collectLine, only the error code is passed here, not errMsg.
            ResultService.handleErrorResult(mView.context(), getLineRunInfo.errCode);
          }
        }
      }

      @Override protected void onError(String code, String msg) {
        if (mView != null) {
          mView.onError(msg);
        }
      }
    });
  }
}
