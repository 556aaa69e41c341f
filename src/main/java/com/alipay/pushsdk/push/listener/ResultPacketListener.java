/*
 * Handles connection result packets (type 0). Any such packet marks the service as connected and
 * refreshes the activity timestamps. Result "100" logs and schedules a reconnect, and any other
 * result schedules nothing. On a successfully parsed body, LinkConfig link state is cleared. An
 * unparsable body instead flips the service back to not connected and still schedules a reconnect.
 */
package com.alipay.pushsdk.push.listener;

import android.util.Log;

import com.alipay.pushsdk.push.PacketTypeMatcher;
import com.alipay.pushsdk.push.PushService;
import com.alipay.pushsdk.push.connection.LinkConfig;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultPacketListener implements PacketListener{
    private static final String TAG = LogUtil.makeLogTag(ResultPacketListener.class);
    private final PushService pushService;



    public ResultPacketListener(PushService pushService) {
        this.pushService = pushService;
    }


    @Override
    public final void processPacket(Packet packet) {
        if(new PacketTypeMatcher(0).matches(packet)) {
            // Connected is set before parsing, so it stays true unless the parse below fails.
            pushService.setConnected(true);
            LinkConfig.setLastReceivedTime(System.currentTimeMillis());
            pushService.setLastActiveTime(System.currentTimeMillis());

            String packetContent = packet.getContent();

            // 内容无法解析时也会安排重连
            boolean shouldReconnect = true;
            try {
                JSONObject contentObject = new JSONObject(packetContent);
                String result = contentObject.optString("result");
                // Only the exact string "100" takes this branch; an absent "result" key gives "".
                if (result != null && result.equals("100")) {
                    LogUtil.LogOut(Log.DEBUG, TAG, "processPacket result=100");
                } else {
                    shouldReconnect = false;
                }
                // Runs for every parsed result, whether or not it was "100".
                PushService.clearLinkState();//重置tcp状态
            } catch (JSONException e) {
                pushService.setConnected(false);
                e.printStackTrace();
            }
            if (shouldReconnect) {
                pushService.scheduleReconnect();
            }
        }
    }

}
