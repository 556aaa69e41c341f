/* Stand-in for the host framework's file helper. */
package com.alipay.mobile.quinox.utils;

import java.io.File;

public class FileUtil {
    /** Deletes a file, or a directory with all it holds. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
