/*
 * Handles server error packets (type 2). It marks the link as active, reads the error code from
 * the "c" field, moves to another server for codes 1 and 2, and then always drops the current
 * connection.
 */
package com.alipay.pushsdk.push.listener;

import android.util.Log;

import com.alipay.pushsdk.push.PacketTypeMatcher;
import com.alipay.pushsdk.push.PushService;
import com.alipay.pushsdk.push.ServerListManager;
import com.alipay.pushsdk.push.connection.LinkConfig;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorPacketListener implements PacketListener{
    private static final String TAG = LogUtil.makeLogTag(ErrorPacketListener.class);
    private final PushService pushService;

    public ErrorPacketListener(PushService pushService) {
        this.pushService = pushService;
         // The ServerListManager is built once per listener from the service context and reused
         // for every error packet.
         connector = new ServerListManager(this.pushService.context);
    }

    ServerListManager connector;
    @Override
    public final void processPacket(Packet packet) {
        if (new PacketTypeMatcher(2).matches(packet)) {
            LinkConfig.setLastReceivedTime(System.currentTimeMillis());
            pushService.setLastActiveTime(System.currentTimeMillis());

            String packetContent = packet.getContent();
            // -1 is kept only if the body fails to parse; a parsed body without "c" gives 0 from
            // optInt. Neither value triggers a server switch.
            int errno = -1;
            try{
                JSONObject errorObject = new JSONObject(packetContent);
                errno = errorObject.optInt("c");
            }catch(JSONException e){
                e.printStackTrace();
            }
            LogUtil.LogOut(Log.VERBOSE, TAG, "processPacket() errno=" + errno);
            if (errno == 1
                || errno == 2) {
                // Switching happens before disconnect so that the next connection attempt goes to
                // the new server.
                connector.switchServer();
            }
            pushService.disconnect();
        }
    }
}
