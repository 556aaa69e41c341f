package com.app.shanghai.metro.ui.bluetooth;

import com.app.shanghai.metro.utils.MetroQrUtils;

public class Util {

    /**
     * 字节数组转大写十六进制字符串，null 返回 null
     */
    public static String bytesToHexString(byte[] src) {
        return src == null ? null : MetroQrUtils.bytesToHexString(src).toUpperCase();
    }

    /**
     * 十六进制字符串转字节数组，null 返回 null
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (Character.digit(hex.charAt(2 * i), 16) << 4 | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }
}
