/*
 * Handles push notification packets (type 4). A non-empty body is parsed into a NotifierInfo and
 * shown through NotifierManager using the action "<package>.push.action.SHOW_NOTIFICATION". When
 * the network is available, the server is then acknowledged with a type-4, status-1 packet whose
 * content is {"k": msgKey}. A body that is not JSON ends processing before any acknowledgement is
 * sent. The receive and activity timestamps are refreshed first, regardless of the body.
 */
package com.alipay.pushsdk.push.listener;

import android.util.Log;

import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.push.NetworkChecker;
import com.alipay.pushsdk.push.PacketTypeMatcher;
import com.alipay.pushsdk.push.PushService;
import com.alipay.pushsdk.push.connection.LinkConfig;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.ResponsePacket;
import com.alipay.pushsdk.util.NotifierManager;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPacketListener implements PacketListener{
    private static final String TAG = LogUtil.makeLogTag(NotificationPacketListener.class);
    private final PushService pushService;

    public NotificationPacketListener(PushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public final void processPacket(Packet packet) {
        if(new PacketTypeMatcher(4).matches(packet)) {
            LinkConfig.setLastReceivedTime(System.currentTimeMillis());
            pushService.setLastActiveTime(System.currentTimeMillis());

            LogUtil.LogOut(Log.DEBUG, TAG, "NotificationPacketListener.processPacket()...");
            // Stays null when the body is empty; the acknowledgement below reads its message key.
            NotifierInfo notifier = null;
            //处理消息 
            NotifierManager manager = new NotifierManager(pushService.context);
            String packetContent = packet.getContent();
            if (packetContent != null && packetContent.length() > 0) {
                JSONObject jsonMsg = null;
                try {
                    jsonMsg = new JSONObject(packetContent);
                    // The parsed object must carry the message key, because the same key is echoed
                    // back to the server in the acknowledgement.
                    notifier = NotifierManager.fromJson(jsonMsg);
                    LogUtil.LogOut(Log.DEBUG, TAG, "NotifierInfo received, msgKey = "+notifier.getMsgKey());
                    manager.showNotification(notifier, pushService.context.getPackageName() + ".push.action.SHOW_NOTIFICATION");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Returning here means the server gets no acknowledgement for a message that
                    // could not be parsed.
                    return;
                }
            }

            boolean networkAvailable = new NetworkChecker(pushService.context).isNetworkAvailable();
            // With no network the acknowledgement is not sent at all; it is not queued.
            if (networkAvailable) {
                try {
                    Packet respPacket = new ResponsePacket();
                    respPacket.setType(4);
                    respPacket.setStatus(1);

                    JSONObject dataResp = new JSONObject();
                    dataResp.put("k", notifier.getMsgKey());
                    respPacket.setContent(dataResp.toString());

                    LogUtil.LogOut(Log.DEBUG, TAG,
                            "processPacket() respPacket will be sent. dataResp:" + dataResp.toString());
                    pushService.getSender().send(respPacket);
                } catch (Exception e) {
                    // Any failure while building or sending the acknowledgement is only printed;
                    // the notification has already been shown.
                    e.printStackTrace();
                }
            }
        }
    }
}
