/*
 * Accepts directories whose absolute path starts with neither the current-version nor the
 * upgrade-version path; clearOldCache deletes what it accepts.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import java.io.File;
import java.io.FileFilter;

/**
 * 资源目录过滤
 * 
 * 
 */
final class StaleDirFilter implements FileFilter {
    final String currentVersionDirAbsolutePath;
    final String upateVersionDirAbsolutePath;

    StaleDirFilter(String currentVersionDirAbsolutePath, String upateVersionDirAbsolutePath) {
        this.currentVersionDirAbsolutePath = currentVersionDirAbsolutePath;
        this.upateVersionDirAbsolutePath = upateVersionDirAbsolutePath;
    }

    @Override
    public boolean accept(File pathname) {
        // Matching is by string prefix, so with a kept path ending in bundle/12 a sibling
        // bundle/123 is also kept; plain files are never accepted.
        return pathname.isDirectory() && !pathname.getAbsolutePath().startsWith(currentVersionDirAbsolutePath)
                && !pathname.getAbsolutePath().startsWith(upateVersionDirAbsolutePath);
    }
}
