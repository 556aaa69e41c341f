/*
 * Stand-in for the push SDK's connection service: no push server can be reached, so the link is kept
 * as state only; packets received go to the SDK's packet listeners, packets sent are logged.
 */
package com.alipay.pushsdk.push;

import android.content.Context;
import android.util.Log;

import com.alipay.pushsdk.push.connection.LinkConfig;
import com.alipay.pushsdk.push.listener.ConfigPacketListener;
import com.alipay.pushsdk.push.listener.ErrorPacketListener;
import com.alipay.pushsdk.push.listener.HeartBeatPacketListener;
import com.alipay.pushsdk.push.listener.NotificationPacketListener;
import com.alipay.pushsdk.push.listener.PacketListener;
import com.alipay.pushsdk.push.listener.ResultPacketListener;
import com.alipay.pushsdk.push.packet.Packet;

public class PushService {
    private static final String TAG = "PushService";
    public final Context context;
    private final PacketListener[] listeners;
    private boolean connected;
    private long lastActiveTime;
    private long lastConnectTime;
    private long lastCreateConnectTime;

    public PushService(Context context) {
        this.context = context.getApplicationContext();
        listeners = new PacketListener[]{new ResultPacketListener(this), new ErrorPacketListener(this),
                new HeartBeatPacketListener(this), new NotificationPacketListener(this), new ConfigPacketListener(this)};
    }

    /** Each listener acts on the packets of its own type. */
    public void processPacket(Packet packet) {
        for (PacketListener listener : listeners) {
            listener.processPacket(packet);
        }
    }

    public void connect() {
        lastCreateConnectTime = System.currentTimeMillis();
        Log.i(TAG, "connect: no push server here");
    }

    public void disconnect() {
        connected = false;
    }

    public void restartLink() {
        disconnect();
        connect();
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        if (connected) {
            LinkConfig.setLastConnectedTime(System.currentTimeMillis());
        }
    }

    public boolean isAvailable() {
        return new NetworkChecker(context).isNetworkAvailable();
    }

    public void setLastActiveTime(long time) {
        lastActiveTime = time;
    }

    public void setLastConnectTime(long time) {
        lastConnectTime = time;
    }

    public long getLastCreateConnectTime() {
        return lastCreateConnectTime;
    }

    public void scheduleReconnect() {
        Log.d(TAG, "reconnect scheduled");
    }

    public static void clearLinkState() {
        BackoffPolicy.reset();
        LinkConfig.setLastReceivedTime(0);
    }

    public PushService getSender() {
        return this;
    }

    public void send(Packet packet) {
        Log.d(TAG, "send type " + packet.getType() + ": " + packet.getContent());
    }

    public void sendHeartbeat() {
        Packet heartbeat = new Packet();
        heartbeat.setType(3);
        send(heartbeat);
    }
}
