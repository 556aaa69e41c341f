/*
 * Computes a lowercase hex MD5 digest and a Base64 text of a file's contents. Either method
 * returns an empty string when an exception is caught, and fileBase64 returns null for a file too
 * large for one array.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.util;

import android.util.Base64;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public final class FileDigestUtil {
    public static String fileMd5(String filename) {
        InputStream fis = null;

        try {
            try {
                fis = new BufferedInputStream(new FileInputStream(filename));
                MessageDigest md = MessageDigest.getInstance("MD5");

                byte[] buffer = new byte[8 * 1024];// 8K
                int count;
                // A read of -1 at end of stream, or of zero bytes, ends the loop.
                while ((count = fis.read(buffer)) > 0) {
                    md.update(buffer, 0, count);
                }

                byte[] digestArray = md.digest();
                StringBuilder sb = new StringBuilder();
                for (byte b : digestArray) {
                    // Adding 0x100 makes every value a three-digit hex string, and substring(1)
                    // keeps two digits with any leading zero. Example: byte 0x0a gives 0x10a, then
                    // "10a", then "0a".
                    sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
                }
                return sb.toString();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("DynamicRelease", "fildMd5 error: " + Log.getStackTraceString(e));
            }
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                LoggerFactory.getTraceLogger().error("DynamicRelease", "fildMd5 error: " + Log.getStackTraceString(e));
            }
        }
        // Reached only after an exception has been logged.
        return "";
    }

    public static String fileBase64(String filename) {
        try {
            byte[] bytes = readFileBytes(new File(filename));
            if (bytes == null) {
                return null;
            }
            // Base64.DEFAULT inserts line breaks into the output, so the string is multi-line for
            // larger files.
            byte[] base64Bytes = Base64.encode(bytes, Base64.DEFAULT);
            return new String(base64Bytes);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("DynamicRelease", "fileBase64 error: " + Log.getStackTraceString(e));
            return "";
        }
    }

    // 读取文件全部字节，文件过大时返回null
    private static byte[] readFileBytes(File file) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        long fileSize = file.length();

        // A file longer than Integer.MAX_VALUE bytes cannot fit in one array, so null is returned,
        // and fileBase64 passes that null on.
        if (fileSize > Integer.MAX_VALUE) {
            return null;
        }

        byte[] readByte = new byte[(int) fileSize];
        int offset = 0;
        int n;
        // read may return fewer bytes than requested, so the loop repeats until the array is full
        // or read returns -1.
        while (offset < readByte.length && (n = in.read(readByte, offset, readByte.length - offset)) >= 0) {
            offset += n;
        }

        // If the file shrank during reading, offset falls short and this IOException follows;
        // fileBase64 turns it into an empty string.
        if (offset < readByte.length) {
            throw new IOException("Could not completely read file " + file.getName());
        }

        in.close();
        return readByte;
    }
}
