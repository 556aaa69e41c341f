/* Stand-in for the push SDK's link settings and times. */
package com.alipay.pushsdk.push.connection;

public class LinkConfig {
    private static int keepLiveTime;
    private static int reconnectTime;
    private static int heartTimeout;
    private static boolean ctrlSelf = true;
    private static boolean ctrlAlways = true;
    private static long lastReceivedTime;
    private static long lastConnectedTime;

    public static int getKeepLiveTime() {
        return keepLiveTime;
    }

    public static void setKeepLiveTime(int seconds) {
        keepLiveTime = seconds;
    }

    public static int getReconnectTime() {
        return reconnectTime;
    }

    public static void setReconnectTime(int seconds) {
        reconnectTime = seconds;
    }

    public static void setHeartTimeout(int seconds) {
        heartTimeout = seconds;
    }

    public static boolean isCtrlSelf() {
        return ctrlSelf;
    }

    public static void setCtrlSelf(boolean on) {
        ctrlSelf = on;
    }

    public static boolean isCtrlAlways() {
        return ctrlAlways;
    }

    public static void setCtrlAlways(boolean on) {
        ctrlAlways = on;
    }

    public static void setLastReceivedTime(long time) {
        lastReceivedTime = time;
    }

    public static long getLastConnectedTime() {
        return lastConnectedTime;
    }

    public static void setLastConnectedTime(long time) {
        lastConnectedTime = time;
    }
}
