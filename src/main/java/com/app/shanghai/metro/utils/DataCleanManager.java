package com.app.shanghai.metro.utils;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanghai.metro.EventManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 缓存（内部和外部缓存目录）的大小与清除
 */
public class DataCleanManager {

    public static String getCacheSize(Context ctx) {
        return formatSize(sizeOf(ctx.getCacheDir()) + sizeOf(ctx.getExternalCacheDir()));
    }

    /**
     * 清除缓存目录和给出的路径（空路径跳过），完成后发送 CleanCacheEvent
     */
    public static void cleanApplicationData(Context ctx, String... filePaths) {
        deleteContents(ctx.getCacheDir());
        deleteContents(ctx.getExternalCacheDir());
        for (String path : filePaths) {
            if (!TextUtils.isEmpty(path)) {
                deleteContents(new File(path));
            }
        }
        EventBus.getDefault().post(new EventManager.CleanCacheEvent("缓存已清除"));
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format("%.2f%s", value, units[unit]);
    }
}
