/*
 * Handles system-triggered events (types 11, 12, 13, 15 and 17 from TriggerFactory). If no
 * connection was ever created, it connects. A connected service gets a heartbeat. Type 17 wipes
 * the activity timestamps and the backoff state and restarts at once. The other types restart only
 * when BackoffPolicy returns a negative delay.
 */
package com.alipay.pushsdk.push.trigger;

import android.util.Log;

import com.alipay.pushsdk.push.BackoffPolicy;
import com.alipay.pushsdk.push.PushService;
import com.alipay.pushsdk.push.connection.LinkConfig;
import com.alipay.pushsdk.util.DateFormatter;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 系统触发
 */
public class OsTriggerEvent extends TriggerEvent{
    private static final String TAG = LogUtil.makeLogTag(OsTriggerEvent.class);
    public OsTriggerEvent(PushService pushService) {
        super(pushService);
    }

    @Override
    public final void onExecute() {
        long lastCreateTime = pushService.getLastCreateConnectTime();
        long lastConnectedTime = LinkConfig.getLastConnectedTime();
        long lostedTime = System.currentTimeMillis()-lastConnectedTime;
        LogUtil.LogOut(Log.DEBUG, TAG, "osTriggerEvent_onExecute isConnected="+pushService.isConnected()+", lostedTime="+lostedTime+", lastConnectedTime="+ DateFormatter.format(lastConnectedTime)+", lastCreateConnectTime="+DateFormatter.format(lastCreateTime));
        // A create time of 0 means no connection was ever attempted, so a plain connect is used
        // rather than a restart.
        if(lastCreateTime == 0){
            pushService.connect();
        }else {
            if(pushService.isConnected()){
                // 已连接则发送心跳
                pushService.sendHeartbeat();
            } else if ("17".equals(getType())) {
                // type为17时重置重连状态并重启连接
                pushService.setLastActiveTime(0);
                LinkConfig.setLastReceivedTime(0);
                
                // Resetting the backoff makes the next delay calculation start from scratch after
                // this forced restart.
                BackoffPolicy.reset();
                pushService.restartLink();
            } else {
                long nextDelay = BackoffPolicy.getNextDelay();
                // A non-negative delay leaves the link alone for this event, so backoff timing
                // decides when a restart happens.
                if(nextDelay < 0){
                    pushService.restartLink();
                }
            }
        }

    }
}
