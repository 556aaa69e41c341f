/*
 * Provides triple-DES block encryption and decryption in ECB mode without padding, plus a
 * four-byte MAC built on those two calls. getKey widens 8- or 16-byte keys to the 24 bytes the
 * cipher takes, and Encode and Decode both go through it, so a single 8-byte key gives plain
 * single DES. Pboc_des_mac chains single-DES encryptions over the padded data and, for a longer
 * key, ends with a decrypt and an encrypt under the two key halves. Bad lengths and caught cipher
 * errors come back as null.
 */
package com.app.shanghai.metro.utils;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 三重DES 加解密及 MAC 计算
 *
 */

public class TriDES {
    private static final String Algorithm = "DESede"; //定义 加密算法
    private static final String AlgorithmNoPadding = "DESede/ECB/NoPadding";

    /*
    函数名称:getKey
    功能说明:获得3des的24字节密钥
    参    数:keybyte:加密密钥：16字节（双倍长度的3DES）、24字节（三倍长度的3DES）、8字节（单倍长度的3DES）。
    返    回: 24字节3des密钥，长度不合法时返回 null
    */
    public static byte[] getKey(byte[] keybyte) {
        byte[] szkey;
        // Rejects lengths that are not a multiple of 8 or are above 24, leaving 8, 16 and 24 as
        // the sizes handled below.
        if ((keybyte.length % 8 != 0) || (keybyte.length > 24)) {
            return null;
        }
        if (keybyte.length == 24) {
            // A 24-byte key is returned as the same array, not a copy.
            szkey = keybyte;
        } else {
            szkey = new byte[24];
            // An 8-byte key K becomes K K K, so encrypt-decrypt-encrypt collapses to single DES
            // under K.
            if (keybyte.length == 8) {
                for (int i = 0; i < 8; i++)
                    szkey[i] = szkey[i + 8] = szkey[i + 16] = keybyte[i];
            } else {	//长度为16
                // A 16-byte key K1 K2 becomes K1 K2 K1 by copying K1 into the last third.
                for (int i = 0; i < 16; i++)
                    szkey[i] = keybyte[i];
                for (int i = 0; i < 8; i++)
                    szkey[i + 16] = keybyte[i];
            }
        }
        return szkey;
    }

    /*
    函数名称:Encode
    功能说明:3des加密
    参    数:keybyte 		密钥
    		src 			明文
    返    回:密文
     */
    public static byte[] Encode(byte[] keybyte, byte[] src) {
        byte[] enc = null;
        byte[] cKey = getKey(keybyte);
        if (cKey == null)
            return null;
        // With NoPadding the cipher accepts only whole 8-byte blocks, so other lengths return null
        // up front.
        if (src.length % 8 != 0)
            return null;
        try {

            SecretKey deskey = new SecretKeySpec(cKey, Algorithm);
            Cipher c1 = Cipher.getInstance(AlgorithmNoPadding);//创建加密对象
            c1.init(Cipher.ENCRYPT_MODE, deskey);         //初始化
            enc = c1.doFinal(src);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // Stays null when any exception was caught, so callers have to test for null.
        return enc;
    }


    /*
    函数名称:Decode
    功能说明:3des解密
    参    数:keybuf 密钥
    			srcbuf 密文
    返    回:明文
     */
    public static byte[] Decode(byte[] keybuf, byte[] srcbuf) {
        byte[] src = null;
        byte[] cKey = getKey(keybuf);
        if (cKey == null)
            return null;
        if (srcbuf.length % 8 != 0)
            return null;
        try {

            SecretKey deskey = new SecretKeySpec(cKey, Algorithm);
            Cipher c1 = Cipher.getInstance(AlgorithmNoPadding);//创建解密对象
            c1.init(Cipher.DECRYPT_MODE, deskey);         //初始化
            src = c1.doFinal(srcbuf);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return src;
    }


    /*
    函数名称:Pboc_des_mac
    功能说明:PBOC 3DES MAC 计算
    参    数:keybyte 	: 密钥
    			initbyte	: 初始向量
    			srcbuf	: 数据
    返    回:4字节MAC
    */
    public static byte[] Pboc_des_mac(byte[] keybyte, byte[] initbyte, byte[] srcbuf)
    {
        byte[] szdes = new byte[8];
        byte[] enc = null;
        // Both are cut or zero-extended to 8 bytes; only the first 8 key bytes drive the chained
        // stage.
        byte[] desmac = Arrays.copyOf(initbyte, 8);
        byte[] deskey = Arrays.copyOf(keybyte, 8);
        int len = srcbuf.length;
        // Padding always adds at least one byte, 0x80 followed by zeros up to the next multiple of
        // 8: 5 bytes become 8, and 8 bytes become 16.
        int alen = len + 8;
        if (len % 8 != 0)
            alen -= len % 8;
        byte[] inbuf = new byte[alen];
        //copy原数据
        for (int i = 0; i < len; i++)
            inbuf[i] = srcbuf[i];
        inbuf[len] = (byte) 0x80;
        for(int j = 0; j < alen; j += 8) {
            for(int i = 0; i < 8; i++) {
                szdes[i] = (byte) (desmac[i] ^ inbuf[j + i]);
            }
            // Passing the 8-byte key through Encode gives single-DES encryption of the previous
            // result XORed with the next block.
            desmac = Encode(deskey, szdes);
            if(desmac == null)
                return null;
        }
        // For a 16-byte key the last block is decrypted with the second half and re-encrypted with
        // the first, so only the final step uses the full key.
        if (keybyte.length > 8) {
            for (int i = 0; i < 8; i++)
                deskey[i] = keybyte[8 + i];

            szdes = Decode(deskey, desmac);
            if(szdes == null)
                return null;

            for (int i = 0; i < 8; i++)
                deskey[i] = keybyte[i];

            desmac = Encode(deskey, szdes);
            if(desmac == null)
                return null;
        }
        // Only the leftmost four bytes of the final block are returned.
        enc = Arrays.copyOf(desmac, 4);
        return enc;
    }

}
