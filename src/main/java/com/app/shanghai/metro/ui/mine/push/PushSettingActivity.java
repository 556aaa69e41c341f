/*
 * Shows and edits the user's push-notification settings: a master on/off toggle, a do-not-disturb
 * toggle and a start/end time pair. initData fills the controls from a SharedPreferences-backed
 * cache, then asks the presenter to load the server copy. showPushConfig overwrites the controls
 * and the cache with that copy, and only then attaches the toggle listeners. Every user change,
 * whether from a toggle or a time picker, goes through updatePushSetting, which reads all four
 * controls and sends them to the presenter; on success, updatePushConfigSuccess writes the same
 * four values to the cache. A successful login triggers a fresh server load.
 */
package com.app.shanghai.metro.ui.mine.push;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.getPushConfigRes;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.widget.TimePickerDialog;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushSettingActivity extends BaseActivity implements PushSettingContract.View {

	@BindView(R.id.tg_isPush)
	ToggleButton  mTgIsPush;
	@BindView(R.id.tg_disturb)
	ToggleButton  mTgDisturb;
	@BindView(R.id.tv_startTime)
	TextView      mTvStartTime;
	@BindView(R.id.tv_endTime)
	TextView      mTvEndTime;
	@BindView(R.id.time_layout)
	LinearLayout  mTimeLayout;

	@Inject
	PushSettingPresenter mPresenter;

	/**
	 * Set to true by the master toggle listener before it may uncheck do-not-disturb, so the
	 * do-not-disturb listener can skip a second update; it is cleared only at the end of the
	 * do-not-disturb listener.
	 */
	private boolean mChangePush;

	public PushSettingActivity() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_push_setting;
	}

	@Override
	public void initInjector() {
		getDataServiceComponent().inject(this);
	}

	@Override
	public void setActionBar() {
		setActivityTitle(getString(R.string.push_setting));
	}

	@Override
	public BasePresenter setPresenter() {
		mPresenter.attachView(this);
		return mPresenter;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		//先从本地缓存拿推送配置
		HashMap<String, String> sp = SharedPrefUtils.getSpInstance().getProp(this);
		String             push        = sp.get("push_allowed");
		String             disturb     = sp.get("push_noDisturb");
		String             startTime   = sp.get("push_startTime");
		String             endTime     = sp.get("push_endTime");


		// Missing keys come back as null, and TextUtils.equals matches null only to null, so push
		// counts as on for anything but "0", while do-not-disturb is on only for an exact "1".
		mTgIsPush.setChecked(!TextUtils.equals("0", push));
		mTgDisturb.setChecked(TextUtils.equals("1", disturb));
		// The time fields are filled and shown only for a cached "1"; otherwise the layout keeps
		// the visibility the layout file gives it.
		if (TextUtils.equals("1", disturb)) {
			mTimeLayout.setVisibility(View.VISIBLE);
			mTvStartTime.setText(startTime);
			mTvEndTime.setText(endTime);
		}
		// The cached state is only a first paint, and the server reply replaces it through
		// showPushConfig; toggle listeners are set only there, so the setChecked calls above send
		// no update.
		mPresenter.getPushConfig();
	}

	@Override
	public void onError(String msg) {
		showToast(msg);
	}

	@OnClick({R.id.tv_startTime, R.id.tv_endTime})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_startTime:
				// The picker opens at the current text; an empty time from it changes nothing and
				// sends no update.
				new TimePickerDialog(this, "" + mTvStartTime.getText().toString(), time -> {
					if (!TextUtils.isEmpty(time)){
						mTvStartTime.setText(time);
						updatePushSetting();
					}
				}).show();
				break;
			case R.id.tv_endTime:
				new TimePickerDialog(this, "" + mTvEndTime.getText().toString(), time -> {
					if (!TextUtils.isEmpty(time)){
						mTvEndTime.setText(time);
						updatePushSetting();
					}
				}).show();
				break;
		}
	}

	@Override
	public void updatePushConfigSuccess(String push, String disturb, String startTime, String endTime) {

		//修改本地缓存的推送配置
		HashMap<String, String> sp = new HashMap<>();
		sp.put("push_allowed", push);
		sp.put("push_noDisturb", disturb);
		sp.put("push_startTime", startTime);
		sp.put("push_endTime", endTime);
		SharedPrefUtils.getSpInstance().putProp(this, sp);
	}

	@Override
	public void showPushConfig(getPushConfigRes res) {
		// Listeners are removed first so that the setChecked calls below, on a repeat load such as
		// after login, do not fire the old listeners and send updates.
		mTgIsPush.setOnCheckedChangeListener(null);
		mTgDisturb.setOnCheckedChangeListener(null);
		// An empty allowed value leaves the master toggle as it was; a noDisturb value other than
		// "1", null included, turns do-not-disturb off and hides the times.
		if (!TextUtils.isEmpty(res.allowed)) {
			mTgIsPush.setChecked(TextUtils.equals("1",res.allowed));
		}

		if (TextUtils.equals("1",res.noDisturb)) {
			mTgDisturb.setChecked(true);
			mTimeLayout.setVisibility(View.VISIBLE);
		} else {
			mTgDisturb.setChecked(false);
			mTimeLayout.setVisibility(View.GONE);
		}

		mTvStartTime.setText(res.startTime);
		mTvEndTime.setText(res.endTime);

		// With push off, do-not-disturb cannot be touched; only the master listener turning push
		// back on re-enables it.
		if (!mTgIsPush.isChecked()) mTgDisturb.setEnabled(false);

		//缓存最新的推送配置
		HashMap<String, String> sp = new HashMap<>();
		// The cache stores the raw server strings, including an empty allowed value that was not
		// applied to the toggle.
		sp.put("push_allowed", res.allowed);
		sp.put("push_noDisturb", res.noDisturb);
		sp.put("push_startTime", res.startTime);
		sp.put("push_endTime", res.endTime);
		SharedPrefUtils.getSpInstance().putProp(this, sp);

		// The listeners are attached after the state above is set, so filling in the server values
		// on any load sends no update.
		mTgIsPush.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
			mChangePush = true;
			if (isChecked) {
				mTgDisturb.setEnabled(true);
			} else {
				// Turning push off also clears do-not-disturb and both times, so the single update
				// below sends "0", "0", "", "".
				mTgDisturb.setChecked(false);
				mTgDisturb.setEnabled(false);
				mTvStartTime.setText("");
				mTvEndTime.setText("");
			}
			updatePushSetting();
		});
		mTgDisturb.setOnCheckedChangeListener((CompoundButton v, boolean isChecked) -> {
			if (isChecked) {
				mTimeLayout.setVisibility(View.VISIBLE);
				// Checking do-not-disturb seeds a default window from 22:00 to 07:00 and submits
				// it at once.
				mTvStartTime.setText("22:00");
				mTvEndTime.setText("07:00");
				updatePushSetting();
			} else {
				mTimeLayout.setVisibility(View.GONE);
				mTvStartTime.setText("");
				mTvEndTime.setText("");
				// 由推送总开关触发时，已由总开关统一提交
				if (!mChangePush) updatePushSetting();
			}
			mChangePush = false;
		});
	}

	/**
	 * 更新推送配置
	 */
	private void updatePushSetting() {
		// The whole state is read back from the controls, so each update sends all four values;
		// for example, push on with the default window gives "1", "1", "22:00", "07:00".
		String push         = mTgIsPush.isChecked()?"1":"0";
		String disturb      = mTgDisturb.isChecked() ? "1" : "0";
		String startTime    = mTvStartTime.getText().toString();
		String endTime      = mTvEndTime.getText().toString();

		mPresenter.updatePushConfig(push, disturb, startTime, endTime);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginSuccess(EventManager.LoginSuccess success) {
		// Reloads only when the event reports a successful login.
		if (success.mIsLogin) mPresenter.getPushConfig();
	}
}
