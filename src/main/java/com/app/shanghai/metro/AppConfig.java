package com.app.shanghai.metro;

import com.app.shanghai.metro.output.GetUserInfoRes;

/**
 * 当前会话：令牌、设备号、用户信息、登录状态（只在内存中）
 */
public class AppConfig {
    private static String sAuthToken = "";
    private static String sDeliveryToken = "";
    private static String sDeviceId = "";
    private static GetUserInfoRes sUserInfoRes;
    private static boolean sUserLogin;

    public static String getAuthToken() {
        return sAuthToken;
    }

    public static void setAuthToken(String authToken) {
        sAuthToken = authToken;
    }

    public static String getDeliveryToken() {
        return sDeliveryToken;
    }

    public static void setDeliveryToken(String deliveryToken) {
        sDeliveryToken = deliveryToken;
    }

    public static String getDeviceId() {
        return sDeviceId;
    }

    public static void setDeviceId(String deviceId) {
        sDeviceId = deviceId;
    }

    public static GetUserInfoRes getUserInfoRes() {
        return sUserInfoRes;
    }

    public static void setUserInfoRes(GetUserInfoRes userInfoRes) {
        sUserInfoRes = userInfoRes;
    }

    public static boolean isUserLogin() {
        return sUserLogin;
    }

    public static void setUserLogin(boolean userLogin) {
        sUserLogin = userLogin;
    }
}
