package com.app.shanghai.metro.utils;

/**
 * 乘车码数据工具
 */
public class MetroQrUtils {
    /**
     * 字节转小写十六进制串，null 得到 null
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
