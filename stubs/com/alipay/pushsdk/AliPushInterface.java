/*
 * Stand-in for the push SDK's entry: connects the SDK's push service and passes it the packets the push
 * server sends. No push server can be had here: on connecting, it is answered as a server would, with a
 * result packet and a config packet carrying this device's registration token, which the SDK's config
 * listener hands to the app's push service (<package>.push.action.REGISTRATION_ID). Later packets
 * (a notification is type 4) come through receive.
 */
package com.alipay.pushsdk;

import android.content.Context;
import android.provider.Settings;

import com.alipay.pushsdk.push.PushService;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.trigger.TriggerFactory;

import java.util.UUID;

public class AliPushInterface {
    private static PushService sService;

    public static void init(Context context, String appKey) {
        sService = new PushService(context);
        TriggerFactory.create(sService, "0").onExecute();
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = UUID.nameUUIDFromBytes((appKey + device).getBytes()).toString();
        receive(0, "{\"result\":\"0\"}");
        receive(14, "{\"ServerCfg\":{\"adToken\":\"" + token + "\"}}");
    }

    /** Passes a packet from the push server to the push service's listeners. */
    public static void receive(int type, String content) {
        Packet packet = new Packet();
        packet.setType(type);
        packet.setContent(content);
        sService.processPacket(packet);
    }
}
