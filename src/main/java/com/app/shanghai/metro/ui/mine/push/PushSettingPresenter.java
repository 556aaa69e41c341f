/*
 * Presenter that sends the push settings screen's requests to DataService and passes the results
 * to the view. Both requests use a BaseSubscriber built from the view's context. A reply counts as
 * success only when its errCode is "9999"; any other code goes to ResultService.handleErrorResult.
 * getPushConfig shows a loading indicator and hides it on any reply or error, while
 * updatePushConfig shows none and, on success, echoes the four submitted values back to the view
 * for caching.
 */
package com.app.shanghai.metro.ui.mine.push;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.output.getPushConfigRes;

import javax.inject.Inject;

@PerActivity
public class PushSettingPresenter extends PushSettingContract.Presenter {

	private DataService mDataService;

	@Inject
	public PushSettingPresenter(DataService dataService) {
		mDataService = dataService;
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	@Override
	void getPushConfig() {
		// mView is used here without a null check, so this must be called while a view is
		// attached; the callbacks check for null again before touching it.
		mView.showLoading();
		mDataService.getPushConfig(new BaseSubscriber<getPushConfigRes>(mView.context()) {
			{
				if (Boolean.FALSE) {
					Log.v("hackbyte ", ClassVerifier.class.toString());
				}
			}

			@Override
			protected void onError(String code, String msg) {
				if (mView != null) {
					mView.hideLoading();
					mView.showMsg(msg);
				}
			}

			@Override
			public void onNext(getPushConfigRes getPushConfigRes) {
				if (mView != null) {
					mView.hideLoading();
					// For example, errCode "9999" displays the config, while any other code, null
					// included, goes to ResultService and the controls stay as they were.
					if (TextUtils.equals("9999", getPushConfigRes.errCode)) {
						mView.showPushConfig(getPushConfigRes);
					} else {
						ResultService.handleErrorResult(mView.context(), getPushConfigRes.errCode);
					}
				}
			}
		});
	}

	@Override
	void updatePushConfig(String push, String disturb, String startTime ,String endTime) {
		mDataService.updatePushConfig(push,disturb,startTime,endTime,
				new BaseSubscriber<commonRes>(mView.context()){
						{
							if (Boolean.FALSE) {
								Log.v("hackbyte ", ClassVerifier.class.toString());
							}
						}

						@Override
						protected void onError(String code, String msg) {
							if (mView != null) {
								mView.showMsg(msg);
							}
						}

						@Override
						public void onNext(commonRes commonRes) {
							if (mView != null) {
								if (TextUtils.equals("9999", commonRes.errCode)) {
									// The anonymous subscriber captures the method's parameters,
									// so the view gets what was sent and nothing from commonRes.
									mView.updatePushConfigSuccess(push,disturb,startTime,endTime);
								} else {
									ResultService.handleErrorResult(mView.context(), commonRes.errCode);
								}
							}
						}
					});
	}
}
