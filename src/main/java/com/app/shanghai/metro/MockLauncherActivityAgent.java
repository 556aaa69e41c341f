/*
 * Once the launcher activity has initialized, this agent starts the push SDK and requests runtime
 * permissions. When the permission request answers, it runs a three-second countdown on a text
 * view. When the countdown completes, or when the view is tapped, it opens either the lead screen
 * or MainActivity and finishes the launcher. The countdown subscription is kept in a field so that
 * the tap path and the finishing check can cancel it.
 */
package com.app.shanghai.metro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherActivityAgent;
import com.alipay.pushsdk.AliPushInterface;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.ResUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class MockLauncherActivityAgent extends LauncherActivityAgent implements View.OnClickListener {

    /**
     * Kept for onClick, because the click callback only receives the view and not the activity.
     */
    private Activity mActivity;
    /**
     * Countdown subscription, set in onSubscribe and disposed by intoMainAct or when the activity
     * is finishing.
     */
    private Disposable mDisposable;

    public MockLauncherActivityAgent() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override public void preInit(Activity activity) {
        super.preInit(activity);
    }

    @Override public void postInit(Activity activity) {
        super.postInit(activity);
        mActivity = activity;
        // 初始化阿里推送 SDK
        initPush(activity);
        // 获取必要权限，权限申请结束后开始倒计时
        getAppPermissions(activity);
        // 设置友盟统计场景类型
        MobclickAgent.setScenarioType(activity, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // The view id is looked up by its resource name, and tapping the view skips the remaining
        // countdown.
        tvReciprocal = (TextView) activity.findViewById(ResUtils.getResId(activity, "id", "tvReciprocal"));
        tvReciprocal.setOnClickListener(this);
    }

    /**
     * 申请电话状态、相机、读写文件、定位等权限
     *
     * @param activity
     */
    private void getAppPermissions(final Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Seven permissions are requested together, and the subscriber receives one combined
        // boolean for all of them.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                Manifest.permission.SYSTEM_ALERT_WINDOW
        ).subscribe(granted -> {
            // Both branches start the countdown, so the splash moves on whether or not every
            // permission was granted.
            if (granted) {//将要申请的权限都同意了
                splashTime(activity);
            } else {//只有部分申请的权限被同意了
                splashTime(activity);
            }
        });
    }

    /**
     * 进入主页
     *
     * @param activity
     */
    private void intoMainAct(Activity activity) {
        // Disposing first stops a pending onComplete from calling this method a second time after
        // a tap has already skipped the countdown.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        // A stored value of 0 routes to the lead screen, and any other value opens MainActivity
        // directly.
        int isFirst = SharePreferenceUtils.getInt("isFirstLead");
        if (isFirst == 0) {//首次进入初始化
            NavigateManager.startLeadAct(activity);
        } else {// 已初始化
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        // The launcher is finished on both paths, so it is not left on the back stack.
        activity.finish();
    }

    /**
     * 初始化推送
     *
     * @param activity
     */
    private void initPush(Activity activity) {
        AliPushInterface.init(activity.getApplicationContext(), "YOUR_ALI_PUSH_APP_KEY");
    }

    public void splashTime(Activity activity) {
        int time = 3;
        // The interval emits 0, 1, 2 and 3 one second apart, starting at once, and take(4) stops
        // it after that. The map turns those values into 3, 2, 1 and 0, so the label counts down,
        // and onComplete fires after about three seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(time + 1).map(new Function<Long, Long>() {
            @Override public Long apply(Long aLong) throws Exception {
                return time - aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override public void onSubscribe(Disposable d) {
                // Stored so that intoMainAct and onNext can cancel the countdown early.
                mDisposable = d;
            }

            @Override public void onNext(Long aLong) {
                // Once the activity is finishing, for example after a tap, the countdown is
                // cancelled and no further label updates are made.
                if (activity.isFinishing()) {
                    mDisposable.dispose();
                    return;
                }
                tvReciprocal.setText(String.format("%d 跳过广告", aLong));
            }

            @Override public void onError(Throwable e) {

            }

            @Override public void onComplete() {
                // Guards against navigating a second time if the activity is already finishing.
                if (!activity.isFinishing()) {
                    intoMainAct(activity);
                }
            }
        });
    }

    TextView tvReciprocal ;

    @Override public void onClick(View view) {
        intoMainAct(mActivity);
    }
}
