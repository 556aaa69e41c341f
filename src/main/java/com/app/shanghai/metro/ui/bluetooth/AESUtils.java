package com.app.shanghai.metro.ui.bluetooth;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM 加解密：密钥取 key 的 SHA-256 前 16 字节，密文为 12 字节随机 IV 加密文的十六进制串；
 * 密钥不对或密文被改时 decrypt 抛异常
 */
public class AESUtils {

    public static String encrypt(String key, String text) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        return Util.bytesToHexString(iv) + Util.bytesToHexString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes("UTF-8")));
    }

    public static String decrypt(String key, String text) throws Exception {
        byte[] data = Util.hexStringToBytes(text);
        return new String(cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 12)).doFinal(data, 12, data.length - 12), "UTF-8");
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8")), 16);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
