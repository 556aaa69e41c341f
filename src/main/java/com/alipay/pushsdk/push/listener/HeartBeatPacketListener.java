/*
 * Handles heartbeat packets (type 3). Each one refreshes the receive and activity timestamps. If
 * the server started the exchange (status 0), a type-3 reply with status 1 and empty content is
 * sent. The listener then asks the service to schedule a reconnect.
 */
package com.alipay.pushsdk.push.listener;

import android.util.Log;

import com.alipay.pushsdk.push.PacketTypeMatcher;
import com.alipay.pushsdk.push.PushService;
import com.alipay.pushsdk.push.connection.LinkConfig;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.ResponsePacket;
import com.alipay.pushsdk.util.log.LogUtil;

public class HeartBeatPacketListener implements PacketListener{
    private static final String TAG = LogUtil.makeLogTag(HeartBeatPacketListener.class);
    private final PushService pushService;

    public HeartBeatPacketListener(PushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public final void processPacket(Packet packet) {
        if(new PacketTypeMatcher(3).matches(packet)) {
            LinkConfig.setLastReceivedTime(System.currentTimeMillis());
            pushService.setLastActiveTime(System.currentTimeMillis());

            LogUtil.LogOut(Log.DEBUG, TAG,
                    "processPacket() got one HeartBeatPacket from Server!");
            //服务端下发的心跳请求，则客户端直接回复即可
            if(packet.getStatus() == 0)
            {
                Packet respPacket;
                try {
                    respPacket = new ResponsePacket();
                    respPacket.setType(3);
                    respPacket.setStatus(1);
                    respPacket.setContent("");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here also skips scheduleReconnect below.
                    return;
                }
                pushService.getSender().send(respPacket);
            }

            // Runs for both server requests and server replies.
            pushService.scheduleReconnect();
        }
    }

}
