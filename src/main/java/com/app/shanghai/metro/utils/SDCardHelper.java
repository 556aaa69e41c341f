package com.app.shanghai.metro.utils;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 外部存储上的文件读写
 */
public class SDCardHelper {

    private static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部存储根目录，未挂载时为 null
     */
    public static String getSDCardBaseDir() {
        return isSDCardMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() : null;
    }

    /**
     * 保存到 根目录/dir/fileName
     */
    public static boolean saveFileToSDCardCustomDir(byte[] data, String dir, String fileName) {
        if (!isSDCardMounted()) {
            return false;
        }
        File folder = new File(getSDCardBaseDir(), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 读取文件全部内容，文件不存在或读不了时为 null
     */
    public static byte[] loadFileFromSDCard(String filePath) {
        try (FileInputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean removeFileFromSDCard(String filePath) {
        return new File(filePath).delete();
    }
}
