/*
 * MVP contract for the push settings screen. The View receives the server config to display and,
 * after a successful save, the four values to cache. The Presenter is bound to that View through
 * BasePresenter and loads and submits the config; its abstract methods are package-private, so
 * only code in this package can call or override them.
 */
package com.app.shanghai.metro.ui.mine.push;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.getPushConfigRes;

public interface PushSettingContract {

	Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

	interface View extends BaseView{
		Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

		void showPushConfig(getPushConfigRes res);

		/**
		 * Receives the strings exactly as they were submitted, not values read back from the
		 * server.
		 */
		void updatePushConfigSuccess(String push ,String disturb ,String startTime ,String endTime);
	}

	abstract class Presenter extends BasePresenter<PushSettingContract.View> {

		public Presenter() {
			if (Boolean.FALSE) {
				Log.v("hackbyte ", ClassVerifier.class.toString());
			}
		}

		abstract  void getPushConfig();

		abstract  void updatePushConfig(String push, String disturb, String startTime ,String endTime);
	}
}
