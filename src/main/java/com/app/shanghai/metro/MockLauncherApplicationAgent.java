/*
 * At application start this agent sets up app-wide services. After the superclass postInit, it
 * registers the toast helper, enables dynamic release, and turns on automatic click and page
 * tracking. It then reports the client launch event and the device-active event, and initializes
 * SharePreferenceUtils with the application context.
 */
package com.app.shanghai.metro;

import android.app.Application;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.dynamicrelease.HotPatchUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.internal.components.ApplicationComponent;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.mpaas.mpaasadapter.api.MPLogger;

public class MockLauncherApplicationAgent extends LauncherApplicationAgent {
    private static final String TAG = "MockLauncherApplication";
    private ApplicationComponent mApplicationComponent;


    public MockLauncherApplicationAgent(Application currentApplication, Object bundleManager) {
        super(currentApplication, bundleManager);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override public void preInit() {
        super.preInit();
    }

    @Override public void postInit() {
        super.postInit();
        // Every service in postInit gets the application context rather than an activity, so none
        // of them hold on to a screen.
        ToastUtils.register(getApplicationContext());
        // 支持动态发布
        HotPatchUtils.trigDynamicRelease(getApplicationContext(), true);
        // 自动获取页面参数点击控件参数
        TrackIntegrator.getInstance().autoTrackClick(true);
        TrackIntegrator.getInstance().autoTrackPage(true);
        // 上报启动事件， client_launch 事件
        LoggerFactory.getLogContext()
                .notifyClientEvent("ClientEvent_ClientLaunch", null);
        // 初始化 SharePreferenceUtils
        SharePreferenceUtils.getInstance(getApplicationContext());
        // 上报设备活跃
        MPLogger.reportDeviceActive();
        // 自动埋点
        MPLogger.trackClickEvents(true);
        MPLogger.trackPageEvents(true);
    }

    /**
     * Exposes the superclass application context as an Application for callers that only hold this
     * agent.
     */
    public Application getApplycation(){
        return getApplicationContext();
    }

}
