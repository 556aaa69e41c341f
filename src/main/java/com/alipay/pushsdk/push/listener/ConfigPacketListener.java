/*
 * Applies a server-pushed configuration packet (type 14) to the client. The packet body is JSON
 * whose "ServerCfg" field holds a second JSON document as a string. Settings from that inner
 * document go to several places. A non-empty "adToken" is saved through PushAppInfo and announced
 * to the app by starting a service. Keep-alive, reconnect and heartbeat-timeout values and the
 * ctrlSelf/ctrlAlways switches go into the static LinkConfig. A non-empty "serverList" goes to
 * ServerListManager. If either level fails to parse, nothing is applied.
 */
package com.alipay.pushsdk.push.listener;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alipay.pushsdk.push.PacketTypeMatcher;
import com.alipay.pushsdk.push.PushAppInfo;
import com.alipay.pushsdk.push.PushService;
import com.alipay.pushsdk.push.ServerListManager;
import com.alipay.pushsdk.push.connection.LinkConfig;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigPacketListener implements PacketListener{
    private static final String TAG = LogUtil.makeLogTag(ConfigPacketListener.class);
    private final PushService pushService;

    public ConfigPacketListener(PushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public final void processPacket(Packet packet) {
        // Packets of any other type pass through this listener untouched.
        if (new PacketTypeMatcher(14).matches(packet)) {
            String packetContent = packet.getContent();
            try {
                JSONObject responseObject = new JSONObject(packetContent);
                // optString yields "" when the key is absent, and the inner parse of "" throws, so
                // a packet without ServerCfg changes no setting.
                String packetCfgContent = responseObject.optString("ServerCfg");
                LogUtil.LogOut(Log.DEBUG, TAG, "processPacket() ServerCfg=" + packetCfgContent);
                try {
                    JSONObject contentObject = new JSONObject(packetCfgContent);
                    // 获取服务端透传的token
                    String pkgName = pushService.context.getPackageName();
                    String apptoken = contentObject.optString("adToken");
                    // optString returns "" rather than null for a missing key, so the length test
                    // is what filters out an absent token.
                    if (apptoken != null && apptoken.length() > 0) {
                        new PushAppInfo(pushService.context).setAppToken(apptoken);
                        // 通知应用端获取到的token
                        {
                            final Context context = pushService.context;
                            // The action is derived from the host package, e.g. package "a.b"
                            // gives "a.b.push.action.REGISTRATION_ID".
                            String notifyAction = pkgName + ".push.action.REGISTRATION_ID";
                            Intent intent = new Intent(notifyAction);
                            // Restricting the intent to the app's own package, and adding the
                            // package name as its category, keeps the token from being routed to
                            // other apps' services.
                            intent.setPackage(context.getPackageName());
                            intent.putExtra("push_adtoken",apptoken);
                            intent.addCategory(context.getPackageName());
                            context.startService(intent);
                            LogUtil.LogOut(Log.DEBUG, TAG, "CfgPacketListenerImpl startService with appToken=" + apptoken +" action:"+intent.getAction());
                        }
                    }

                    //解析心跳包的间隔时间以及tcp连接变更的间隔时间
                    int keepLiveTime = contentObject.optInt("keepLiveTime");
                    // optInt returns 0 for a missing or non-numeric key, and both values are
                    // stored unconditionally, so a config that omits them writes 0 into
                    // LinkConfig.
                    int reconnectTime = contentObject.optInt("reconnectTime");
                    LinkConfig.setKeepLiveTime(keepLiveTime);
                    LinkConfig.setReconnectTime(reconnectTime);
                    //解析出服务端重新分配的serverlist
                    String serverList = contentObject.optString("serverList");
                    if (serverList != null && serverList.length() > 0) {
                        // The list is passed on as the raw string; an empty or absent value keeps
                        // the current server list.
                        new ServerListManager(pushService.context).updateServerList(serverList);
                    }

                    //解析心跳超时时间
                    String heartTimeout = contentObject.optString("heartTimeout");
                    if (heartTimeout != null && heartTimeout.length() > 0) {
                        // Unlike the two values above, heartTimeout is only overwritten when the
                        // key is present and non-empty.
                        LinkConfig.setHeartTimeout(Integer.parseInt(heartTimeout));
                    }
                    
                    //解析ctrlSelf开关，仅"false"时关闭
                    String ctrlSelf = contentObject.optString("ctrlSelf");
                    // Only a case-insensitive "false" turns the switch off; "FALSE" gives false,
                    // while "0", "no" or an absent key ("") all give true.
                    if (ctrlSelf != null && ctrlSelf.equalsIgnoreCase("false")) {
                        LinkConfig.setCtrlSelf(false);
                    } else {
                        LinkConfig.setCtrlSelf(true);
                    }
                    
                    //解析ctrlAlways开关，仅"false"时关闭
                    String ctrlAlways = contentObject.optString("ctrlAlways");
                    if (ctrlAlways != null && ctrlAlways.equalsIgnoreCase("false")) {
                        LinkConfig.setCtrlAlways(false);
                    } else {
                        LinkConfig.setCtrlAlways(true);
                    }
                    LogUtil.LogOut(Log.INFO, TAG, "parseCfgLinkHold ctrlAlways=" + LinkConfig.isCtrlAlways() + ", ctrlSelf=" + LinkConfig.isCtrlSelf());
                    
                    LogUtil.LogOut(Log.DEBUG, TAG, "parseCfgLinkHold() reconnectTime=" + LinkConfig
                            .getReconnectTime()
                        + "s, keepLiveTime=" + LinkConfig.getKeepLiveTime()
                        + "s, serverList=" + serverList);
                } catch (JSONException e) {
                    // Reached when ServerCfg is not valid JSON; this happens before any setting is
                    // applied, so LinkConfig is left as it was.
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                // The packet body itself was not JSON.
                e.printStackTrace();
            }
        }
    }

}
