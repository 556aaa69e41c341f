/*
 * Screen where the user sets a start, an end and a departure time, then opens the recommended
 * route list. Each location field keeps the display name as its text and the position string as
 * its view tag, and every read or write keeps the two together. Picking a location sets mPosType
 * and then launches the station search with page "0002". The chosen place comes back through the
 * SetTipInfo event, which mPosType routes to the right field. For logged-in users, the saved
 * collection list supplies home and company shortcuts, and a LoginSuccess event reloads that list.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.output.stationCollect;
import com.app.shanghai.metro.widget.DatePickDialog;
import com.app.shanghai.metro.widget.MessageDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TripActivity extends BaseActivity {

	@BindView(R.id.tv_start_pos) TextView mTvStartPos;
	@BindView(R.id.tv_end_pos) TextView mTvEndPos;

	@BindView(R.id.tv_start_time) TextView mTvStartTime;

	/**
	 * Starts as the request passed in by the caller, if there is one, and is reused and updated
	 * for each search.
	 */
	private RoutePlaningReq mRoutePlaningReq;

	/**
	 * Last value chosen in the date dialog. It is passed back to the dialog as its initial value
	 * and copied into every request.
	 */
	private String mTripTime;
	/**
	 * Home entry has collectFlag "01" and company entry "02". Both stay null until the collection
	 * list loads, or when the list holds no such entry.
	 */
	private stationCollect mHomeCollect;
	private stationCollect mCompanyCollect;

	private int mPosType;  // 0、起点和终点，3、修改起点，4、修改终点

	@Override
	public void initInjector() {

	}

	@Override
	public BasePresenter setPresenter() {
		return null;
	}

	@Override
	public void setActionBar() {
		setActivityTitle(getString(R.string.trip_title));
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_trip;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		// Prefills both fields from the incoming request, with names in the text and positions in
		// the tags.
		this.mRoutePlaningReq = (RoutePlaningReq) NavigateManager.getParcelableExtra(this);
		if (mRoutePlaningReq != null) {
			mTvStartPos.setText(mRoutePlaningReq.originName);
			mTvStartPos.setTag(mRoutePlaningReq.origin);
			mTvEndPos.setText(mRoutePlaningReq.destinationName);
			mTvEndPos.setTag(mRoutePlaningReq.destination);
		}

		// Collections are fetched only for a logged-in user; otherwise the home and company
		// shortcuts stay null until a LoginSuccess event arrives.
		if (AppConfig.isUserLogin()) {
			getCollectionList();
		}
	}

	@OnClick({R.id.tv_start_pos, R.id.tv_end_pos, R.id.tv_start_time, R.id.tv_main_sw_route, R.id.tv_minimum_time, R.id.tv_min_transfer, R.id.tv_be_easy})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_start_pos:    // 起点
				// mPosType must be set before the search starts, so that the returned SetTipInfo
				// event updates the start field and not the end field.
				mPosType = 3;
				NavigateManager.startSearchStationAct(this, "0002");
				break;
			case R.id.tv_end_pos:    // 终点
				mPosType = 4;
				NavigateManager.startSearchStationAct(this, "0002");
				break;
			case R.id.tv_start_time:  // 出发时间
				DatePickDialog datePickDialog = new DatePickDialog(this, mTripTime, new
                        DatePickDialog.OnDateChoiceListener() {

                            @Override
                            public void onDateTimeChoice(String dateTime) {
                                // The chosen time is stored and shown even when getTimeDifference
                                // is positive; in that case a toast is added and the leave_at
                                // wording is skipped.
                                mTripTime = dateTime;
                                mTvStartTime.setText(dateTime);

                                if (!TextUtils.isEmpty(dateTime)) {

                                    if (DateUtils.getTimeDifference(dateTime) > 0) {
                                        showToast(getString(R.string.future_time));
                                    } else {
                                        mTvStartTime.setText(String.format(getString(R.string.leave_at), dateTime));
                                    }
                                }
                            }
                        });
				datePickDialog.show();
				break;
			case R.id.tv_main_sw_route: // 换乘起点终点
				changeTripStation();
				break;
			case R.id.tv_minimum_time: // 回家
				// When not logged in, a dialog opens whose confirm button starts login. When
				// logged in but without a home entry, a toast shows trip_no_address filled with
				// the home label.
				if (AppConfig.isUserLogin()) {
					if (mHomeCollect == null) {
						showToast(String.format(getString(R.string.trip_no_address), getString(R.string.string_home)));
					} else {
						mPosType = 0;
						searchRoutePlaning(mHomeCollect);
					}
				} else {
					new MessageDialog(this, getString(
							R.string.dialog_title), getString(
							R.string.dialog_not_log_in), true,
							new MessageDialog.OnSelectListener() {
								@Override
								public void OnSureClick() {
									NavigateManager.startUserLoginAct(TripActivity.this);
								}
							}).show();
				}
				break;
			case R.id.tv_min_transfer:  // 上班
				// Same flow as the home button, but using the company entry and label.
				if (AppConfig.isUserLogin()) {
					if (mCompanyCollect == null) {
						showToast(String.format(getString(R.string.trip_no_address), getString(R.string.string_company)));
					} else {
						mPosType = 0;
						searchRoutePlaning(mCompanyCollect);
					}
				} else {
					new MessageDialog(this, getString(
							R.string.dialog_title), getString(
							R.string.dialog_not_log_in), true,
							new MessageDialog.OnSelectListener() {
								@Override
								public void OnSureClick() {
									NavigateManager.startUserLoginAct(TripActivity.this);
								}
							}).show();
				}
				break;
			case R.id.tv_be_easy:    // 搜索
				mPosType = 0;
				searchRoutePlaning();
				break;
		}
	}


	/**
	 * An empty start or end, or identical start and end names, is rejected with a toast. Otherwise
	 * the request is built from the current field texts and tags; if there was no incoming
	 * request, a new one is made from nulls before the fields are copied in.
	 */
	private void searchRoutePlaning() {
		if (TextUtils.isEmpty(mTvStartPos.getText().toString()) || TextUtils.isEmpty(mTvEndPos.getText().toString())) {
			ToastUtils.showToast(getString(R.string.input_start_end));
		} else if (TextUtils.equals(mTvStartPos.getText().toString(), mTvEndPos.getText().toString())) {
			ToastUtils.showToast(getString(R.string.placement_of_the_two));
		} else {

			if (mRoutePlaningReq == null) {
				mRoutePlaningReq = new RoutePlaningReq(null, null, null, null);
			}
			mRoutePlaningReq.tripTime = mTripTime;
			mRoutePlaningReq.originName = mTvStartPos.getText().toString();
			mRoutePlaningReq.origin = (String) mTvStartPos.getTag();
			mRoutePlaningReq.destinationName = mTvEndPos.getText().toString();
			mRoutePlaningReq.destination = (String) mTvEndPos.getTag();

			NavigateManager.startRecommendRouteAct(this, mRoutePlaningReq);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setTipInfo(EventManager.SetTipInfo event) {
		// Only results for page "0002" are used, and only when mPosType is 3 or 4. With mPosType
		// 0, which the search buttons set, the event is ignored.
		if (TextUtils.equals("0002", event.mPage)) {

			if (mPosType == 3) {
				mTvStartPos.setText(event.mTip.pointName);
				mTvStartPos.setTag(event.mTip.pointPosition);
			} else if (mPosType == 4) {
				mTvEndPos.setText(event.mTip.pointName);
				mTvEndPos.setTag(event.mTip.pointPosition);
			}

		}
	}

	private void changeTripStation() {
		// All four values are read before any write, so text and tag swap as pairs. For example,
		// start A and end B become start B and end A, each keeping its own position.
		String startPos = mTvStartPos.getText().toString();
		String endPos = mTvEndPos.getText().toString();
		String startTag = (String) mTvStartPos.getTag();
		String endTag = (String) mTvEndPos.getTag();

		mTvStartPos.setText(endPos);
		mTvStartPos.setTag(endTag);
		mTvEndPos.setText(startPos);
		mTvEndPos.setTag(startTag);
	}


	/**
	 * Only the destination and time are replaced with the saved place. The origin stays whatever
	 * mRoutePlaningReq already holds and is not read from the start field.
	 */
	private void searchRoutePlaning(stationCollect searchRoutePlaning) {
		mRoutePlaningReq.destinationName = searchRoutePlaning.collectName;
		mRoutePlaningReq.destination = searchRoutePlaning.location;
		mRoutePlaningReq.tripTime = mTripTime;

		NavigateManager.startRecommendRouteAct(this, mRoutePlaningReq);
	}

	public void getCollectionList() {
		DataService dataService = new DataService(TripActivity.this);
		// onError is empty, so a failed load keeps the previous home and company entries.
		dataService.getCollectionList(new BaseSubscriber<getCollectionListRes>(TripActivity.this)
		{

			@Override
			public void onNext(getCollectionListRes getCollectionListRes) {
			    setCollectStation(getCollectionListRes.stationCollectList);
			}

			@Override
			protected void onError(String code, String msg) {

			}
		});
	}

	private void setCollectStation(ArrayList<stationCollect> stationCollectList) {
		// Both shortcuts are cleared first so that an entry missing from the new list does not
		// linger. With a null list both stay null, and if several entries share a flag, the last
		// one in the list wins.
		mHomeCollect = null;
		mCompanyCollect = null;

		if (stationCollectList != null) {
			for (stationCollect station: stationCollectList) {
				if (TextUtils.equals("01", station.collectFlag)) {
					mHomeCollect = station;
				} else if (TextUtils.equals("02", station.collectFlag)) {
					mCompanyCollect = station;
				}
			}
		}
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        // Collections are reloaded only when the event reports a login, which fills the shortcuts
        // without reopening this screen.
        if (loginSuccess.mIsLogin) {
            getCollectionList();
        }
    }
}
