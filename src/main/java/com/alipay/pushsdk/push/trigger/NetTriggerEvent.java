/*
 * Reacts to a network change event. When the service is already connected, it sends a heartbeat to
 * check the link. Otherwise it records a new connect time, clears the shared link state and
 * restarts the link. The time since the last connection is computed only for logging.
 */
package com.alipay.pushsdk.push.trigger;

import android.util.Log;

import com.alipay.pushsdk.push.PushService;
import com.alipay.pushsdk.push.connection.LinkConfig;
import com.alipay.pushsdk.util.DateFormatter;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 响应网络变更
 */
public class NetTriggerEvent extends TriggerEvent{
    private static final String TAG = LogUtil.makeLogTag(NetTriggerEvent.class);
    public NetTriggerEvent(PushService pushService) {
        super(pushService);
    }

    @Override
    public final void onExecute() {
        long lastConnectedTime = LinkConfig.getLastConnectedTime();
        long lostedTime = System.currentTimeMillis()-lastConnectedTime;
        LogUtil.LogOut(Log.DEBUG, TAG, "netTriggerEvent_onExecute lostedTime="+lostedTime+", isConnected="+pushService.isConnected()+", lastConnectedTime="+ DateFormatter.format(lastConnectedTime));
        if (pushService.isConnected()) {
            pushService.sendHeartbeat();
        }
        else {
            // The connect time is recorded before clearing and restarting, so the restart is
            // stamped with the moment it began.
            pushService.setLastConnectTime(System.currentTimeMillis());
            PushService.clearLinkState(); //重置tcp状态
            pushService.restartLink();
        }
    }
}
