/*
 * Butter Knife binding that fills the activity's five view fields from a root view and wires the
 * two time labels' clicks to onViewClicked. The constructor looks up each id and casts it, failing
 * on a missing view or a wrong type. References to the two clickable views are kept so that unbind
 * can detach their listeners. unbind nulls every field and then the target, and a second call
 * throws IllegalStateException.
 */
package com.app.shanghai.metro.ui.mine.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class PushSettingActivity_ViewBinding<T extends PushSettingActivity> implements Unbinder {
	protected T target;

	/**
	 * Held only so that unbind can remove the start-time label's click listener.
	 */
	private View view604962963;

	private View view604963026;

	@UiThread
	public PushSettingActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mTgIsPush = Utils.findRequiredViewAsType(source, R.id.tg_isPush, "field 'mTgIsPush'", ToggleButton.class);
		target.mTgDisturb = Utils.findRequiredViewAsType(source, R.id.tg_disturb, "field 'mTgDisturb'", ToggleButton.class);
		// findRequiredView and castView are used separately because the same view serves as both
		// the field and the click source.
		view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'mTvStartTime' and method 'onViewClicked'");
		target.mTvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'mTvStartTime'", TextView.class);
		view604962963 = view;
		// DebouncingOnClickListener drops a click that arrives while a previous one is still being
		// handled, so a quick double tap opens one time picker, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			{
				if (Boolean.FALSE) {
					Log.v("hackbyte ", ClassVerifier.class.toString());
				}
			}

			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime' and method 'onViewClicked'");
		target.mTvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'mTvEndTime'", TextView.class);
		view604963026 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			{
				if (Boolean.FALSE) {
					Log.v("hackbyte ", ClassVerifier.class.toString());
				}
			}

			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'mTimeLayout'", LinearLayout.class);
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// The target is nulled last, which makes a null target here the sign that the bindings
		// were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTgIsPush = null;
		target.mTgDisturb = null;
		target.mTvStartTime = null;
		target.mTvEndTime = null;
		target.mTimeLayout = null;

		view604962963.setOnClickListener(null);
		view604962963 = null;
		view604963026.setOnClickListener(null);
		view604963026 = null;

		this.target = null;
	}
}
