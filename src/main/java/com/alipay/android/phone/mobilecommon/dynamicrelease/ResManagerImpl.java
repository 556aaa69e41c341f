package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResGetParams;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResParams;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResPutParams;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResResult;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResResultsCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.util.DownloadUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Per-bizType resource cache. Files live in one directory and are named id_version. Batch calls
 * collect one ResResult per request into a shared list, and the callback fires when that list
 * reaches the batch size.
 */
class ResManagerImpl {
    /**
     * Holds one instance per bizType. Entries are only added while the class lock is held.
     */
    private static HashMap<String, ResManagerImpl> instances = new HashMap();
    public static final String TAG = "ResManager";
    private String bizType;

    private String busiPath;
    /**
     * Guards the swap of id2Versions, allFilePaths and totalFileSize, so the three change
     * together.
     */
    final Object fileInfoLock;
    /**
     * Stays null until a scan finds a non-empty directory. Code that reads it must check for null
     * first.
     */
    @Nullable
    Set<String> allFilePaths;
    long lastCheckTime;
    long totalFileSize;
    static long maxCacheSize;
    /**
     * Guards each results list and its size check, so onResults runs once, when the last result
     * arrives.
     */
    final Object resultsLock;
    /**
     * Paths returned or downloaded in this process. cleanOldVersion and cleanOldTime never delete
     * these.
     */
    ConcurrentSkipListSet<String> usedPaths;
    @Nullable
    HashMap<String, Set<String>> id2Versions;
    static Comparator<String> versionComparator;
    static Comparator<String> pathTimeComparator;

    /**
     * Creates the instance only inside the class lock, and only if no instance exists for bizType.
     */
    static ResManagerImpl getInstance(final String bizType) {
        ResManagerImpl instance = ResManagerImpl.instances.get(bizType);
        if (instance == null) {
            synchronized (ResManagerImpl.class) {
                if (ResManagerImpl.instances.get(bizType) == null) {
                    instance = new ResManagerImpl(bizType);
                    ResManagerImpl.instances.put(bizType, instance);
                }
            }
        }
        return instance;
    }

    private ResManagerImpl(final String bizType) {
        this.busiPath = null;
        this.fileInfoLock = new Object();
        this.lastCheckTime = 0L;
        this.totalFileSize = 0L;
        this.resultsLock = new Object();
        this.usedPaths = new ConcurrentSkipListSet();
        this.id2Versions = null;
        this.allFilePaths = null;
        this.bizType = bizType;
    }

    /**
     * Runs on AsyncTaskExecutor. Each call gets a new results list, so batches never share one.
     */
    void getResFromDisk(List<ResGetParams> params, ResResultsCallback callback) {
        ArrayList results = new ArrayList();
        AsyncTaskExecutor.getInstance().execute(new ResManagerImpl$1(this, params, results, callback), "ResManagerImpl-getResFromDisk");
    }

    void getResFromNet(Context context, List<ResGetParams> params, ResResultsCallback callback) {
        ArrayList results = new ArrayList();
        AsyncTaskExecutor.getInstance().execute(new ResManagerImpl$2(this, params, context, results, callback), "ResManagerImpl-getResFromNet");
    }

    void putResToDisk(Context context, List<ResPutParams> putParams, ResResultsCallback callback) {
        putResToDisk(context.getResources(), putParams, callback);
    }

    void putResToDisk(final Resources resources, List<ResPutParams> putParams, ResResultsCallback callback) {
        ArrayList results = new ArrayList();
        AsyncTaskExecutor.getInstance().execute(new ResManagerImpl$4(this, putParams, resources, results, callback), "ResManagerImpl-putResToDisk");
    }

    /**
     * Result codes here are 7 for an empty id, 1 when no file exists for id_version, and 0 on
     * success.
     */
    ResResult getResFromDiskSync(ResGetParams param) {
        reportStatus(param, "RES_GET_FROM_DISK_START", null);
        ResResult result;
        if (TextUtils.isEmpty(param.id)) {
            reportStatus(param, "RES_GET_FROM_DISK_FAIL_PARAM", null);
            result = new ResResult(7, param.id, param.version, null);
        } else {
            if (TextUtils.isEmpty(param.version)) {
                // no version requested: fall back to the last version found on disk
                loadInfoIfNeeded(false);
                // The version used is sorted[0] after sorting with versionComparator.
                // cleanOldVersion keeps that same version. If no versions are known, param.version
                // becomes null and the path ends in "_null".
                String lastVersion;
                if (this.id2Versions == null) {
                    lastVersion = null;
                } else {
                    Set<String> versions = this.id2Versions.get(param.id);
                    if (versions != null && versions.size() != 0) {
                        String[] sorted = versions.toArray(new String[versions.size()]);
                        Arrays.sort(sorted, versionComparator);
                        lastVersion = sorted[0];
                    } else {
                        LoggerFactory.getTraceLogger().info("ResManager", "getLastVersion versions error " + versions);
                        lastVersion = null;
                    }
                }
                // This writes into the caller's param, so the caller sees the resolved version
                // afterwards.
                param.version = lastVersion;
                LoggerFactory.getTraceLogger().info("ResManager", "param.id: " + param.id + " getLastVersion: " + param.version);
            }
            String path = buildResPath(param);
            if (fileExists(path)) {
                result = new ResResult(0, param.id, param.version, path);
                reportStatus(param, "RES_GET_FROM_DISK_SUCCESS", null);
                // Marks the path as in use, so disk cleanup skips it for the rest of this process.
                this.usedPaths.add(path);
            } else {
                result = new ResResult(1, param.id, param.version, null);
                reportStatus(param, "RES_GET_FROM_DISK_FAIL_IO", null);
            }
        }
        return result;
    }

    /**
     * Each branch adds exactly one result under resultsLock; the download branch adds its result
     * later, in ResDownloadCallback. Codes are 7 for a missing url, id or version, 6 for low disk,
     * and 5 for no directory.
     */
    void getResFromNetSync(Context context, ResGetParams param, List results, int totalParam, ResResultsCallback callback) {
        reportStatus(param, "RES_GET_FROM_NET_START", null);
        if (!TextUtils.isEmpty(param.url) && !TextUtils.isEmpty(param.id) && !TextUtils.isEmpty(param.version)) {
            // diskLow is only true on a request that ran the check. Requests made between checks
            // never fail with code 6.
            boolean diskLow = false;
            long now = System.currentTimeMillis();
            // free space is checked at most once every five minutes
            if (now - this.lastCheckTime > 300000L) {
                this.lastCheckTime = now;
                diskLow = isDiskLow();
                if (diskLow) {
                    // Cleanup runs on a background task. The current request still fails with code
                    // 6.
                    cleanDisk();
                }
            }
            if (diskLow) {
                reportStatus(param, "RES_GET_FROM_NET_FAIL_NO_SIZE", null);
                ResResult result = new ResResult(6, param.id, param.version, null);
                synchronized (this.resultsLock) {
                    results.add(result);
                    if (results.size() == totalParam) {
                        callback.onResults(results);
                    }
                }
            } else {
                String path = buildResPath(param);
                if (path == null) {
                    reportStatus(param, "RES_GET_FROM_NET_FAIL_IO", null);
                    ResResult result = new ResResult(5, param.id, param.version, null);
                    synchronized (this.resultsLock) {
                        results.add(result);
                        if (results.size() == totalParam) {
                            callback.onResults(results);
                        }
                    }
                } else {
                    // The download goes to a "_tmp" file and is renamed only after the md5 check
                    // passes. loadFileInfos skips "_tmp" names, so partial downloads never enter
                    // the index.
                    String tmpPath = path + "_tmp";
                    DownloadUtil.downloadUrlAsync(context, true, tmpPath, param.url, param.md5,
                            new ResDownloadCallback(this, param, tmpPath, path, results, totalParam, callback));
                }
            }
        } else {
            reportStatus(param, "RES_GET_FROM_NET_FAIL_PARAM", null);
            ResResult result = new ResResult(7, param.id, param.version, null);
            synchronized (this.resultsLock) {
                results.add(result);
                if (results.size() == totalParam) {
                    callback.onResults(results);
                }
            }
        }
    }

    /**
     * If busiPath is null, newPath is null and opening the output throws. The catch turns that
     * into code 4.
     */
    final ResResult copyResToDisk(Resources resources, ResPutParams param) {
        reportStatus(param, "RES_PUT_TO_DISK_START", null);
        String newPath = buildResPath(param);

        InputStream is = null;
        OutputStream os = null;
        boolean suc = true;
        Throwable throwable = null;
        try {
            if (param.inAsset) {
                is = new BufferedInputStream(resources.getAssets().open(param.path));
            } else {
                is = new BufferedInputStream(new FileInputStream(param.path));
            }
            os = new BufferedOutputStream(new FileOutputStream(newPath));
            byte[] buff = new byte[8 * 1024];
            int i;
            // read returns -1 at end of stream. A non-empty buffer never gets 0 back, so the loop
            // ends only at end of stream or on an error.
            while ((i = is.read(buff)) > 0) {
                os.write(buff, 0, i);
            }
        } catch (Throwable t) {
            suc = false;
            throwable = t;
            LoggerFactory.getTraceLogger().error(TAG, "put to disk failed :" + Log.getStackTraceString(t));
        } finally {
            // A close failure is logged and stored in throwable, but suc stays as it was.
            // throwable is reported only when suc is false.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    throwable = e1;
                    LoggerFactory.getTraceLogger().error(TAG, Log.getStackTraceString(e1));
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e2) {
                    throwable = e2;
                    LoggerFactory.getTraceLogger().error(TAG, Log.getStackTraceString(e2));
                }
            }
        }
        ResResult result;
        if (suc) {
            result = new ResResult(0, param.id, param.version, newPath);
            reportStatus(param, "RES_PUT_TO_DISK_SUCCESS", null);
        } else {
            result = new ResResult(4, param.id, param.version, newPath);
            if (param.inAsset) {
                reportStatus(param, "RES_PUT_TO_DISK_ASSET_FAIL", throwable);
            } else {
                reportStatus(param, "RES_PUT_TO_DISK_FAIL", throwable);
            }
        }
        return result;
    }

    static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    @Nullable
    private String buildResPath(ResParams param) {
        String busiPath = this.getBusiPath();
        if (busiPath == null) {
            return null;
        }
        return new File(busiPath, param.id + "_" + param.version).getAbsolutePath();
    }

    @Nullable
    final String getBusiPath() {
        if (this.busiPath != null) {
            return this.busiPath;
        }
        File imageCachePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/alipay/dynamicrelease/res/", this.bizType);
        boolean success = imageCachePath.mkdirs();
        if (success || imageCachePath.isDirectory()) {
            this.busiPath = imageCachePath.getAbsolutePath();
        } else {
            this.busiPath = null;
            LoggerFactory.getTraceLogger().info("ResManager", "busiPath is null");
        }
        return this.busiPath;
    }

    /**
     * Rescans only when forced or when either index is still null. An empty or unlistable
     * directory leaves the fields untouched, so later calls scan again.
     */
    void loadInfoIfNeeded(final boolean force) {
        LoggerFactory.getTraceLogger().info("ResManager", "loadInfoIfNeeded enter force :" + force + " id2Versions: " + this.id2Versions + " allFilePaths: " + this.allFilePaths);
        if (!force && this.id2Versions != null && this.allFilePaths != null) {
            return;
        }
        final String busiPath = this.getBusiPath();
        if(busiPath == null) {
            return;
        }
        final File imageCacheDir = new File(busiPath);
        final File[] files = imageCacheDir.listFiles();
        if (files != null && files.length != 0) {
            this.loadFileInfos(files);
            LoggerFactory.getTraceLogger().info("ResManager", "loadInfoIfNeeded exit force :" + force + " id2Versions: " + this.id2Versions + " allFilePaths: " + this.allFilePaths);
        } else {
            LoggerFactory.getTraceLogger().info("ResManager", "loadInfoIfNeeded files empty = " + Arrays.toString(files));
        }
    }

    /**
     * Builds new collections and swaps them in under fileInfoLock, so the lock never exposes a
     * half-built index. The id is the text before the last "_" and the version is the text after
     * it. "a_b_3" gives id "a_b" and version "3". "logo_12.5" is kept. "logo_1.2.3" is skipped as
     * non-numeric.
     */
    private void loadFileInfos(final File[] files) {
        HashMap<String, Set<String>> id2Versions = new HashMap();
        HashSet<String> allFilePaths = new HashSet();
        long totalFileSize = 0L;
        File[] array = files;
        for (int length = array.length, i = 0; i < length; ++i) {
            File file = array[i];
            String fileName = file.getName();
            if (fileName.endsWith("_tmp")) {
                LoggerFactory.getTraceLogger().info("ResManager", "loadInfo endsWith(TMP_FILE_POSTFIX) " + fileName);
            } else if (!fileName.contains("_")) {
                LoggerFactory.getTraceLogger().info("ResManager", "loadInfo !checkFileName(fileName) " + fileName);
            } else {
                int index = file.getName().lastIndexOf("_");
                if (index == -1) {
                    LoggerFactory.getTraceLogger().info("ResManager", "loadInfo no _ " + file.getName());
                } else {
                    String id = file.getName().substring(0, index);
                    String version = file.getName().substring(index + 1);
                    if (!version.matches("-?\\d+(\\.\\d+)?")) {
                        LoggerFactory.getTraceLogger().info("ResManager", "loadInfo !isNumeric(version) " + version);
                    } else {
                        Set<String> versions = id2Versions.get(id);
                        if (versions == null) {
                            versions = new HashSet<String>();
                            id2Versions.put(id, versions);
                        }
                        versions.add(version);
                        allFilePaths.add(file.getAbsolutePath());
                        // Only indexed files count toward the total. Skipped names do not add to
                        // it.
                        totalFileSize += file.length();
                    }
                }
            }
        }
        synchronized (this.fileInfoLock) {
            this.id2Versions = id2Versions;
            this.allFilePaths = allFilePaths;
            this.totalFileSize = totalFileSize;
        }
    }

    /**
     * The last-run time is stored in SharedPreferences, so the five-minute throttle (300000 ms)
     * also holds across restarts.
     */
    void cleanDiskOnStart(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DynamicRelease", 0);
        long lastCheckTime = sp.getLong("key_res_last_check_need_clean", 0L);
        long now = System.currentTimeMillis();
        if (now - lastCheckTime > 300000L) {
            sp.edit().putLong("key_res_last_check_need_clean", now).apply();
            cleanDisk();
        }
    }

    final void cleanDisk() {
        LoggerFactory.getTraceLogger().info("ResManager", "cleanDisk enter");
        // Only the main process cleans. In any other process this call does nothing.
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            AsyncTaskExecutor.getInstance().execute(new ResManagerImpl$5(this), "ResManagerImpl-cleanDisk");
        }
    }

    /**
     * Returns true when less than 524288 bytes (512 KiB) is free. Any error, such as a null
     * busiPath, returns false, and the download goes ahead.
     */
    final boolean isDiskLow() {
        boolean exceptionOccurs = false;
        try {
            StatFs stat = new StatFs(getBusiPath());
            // Both operands are cast before multiplying, so the product can't overflow an int. For
            // example, 1000000 blocks of 4096 bytes is 4096000000.
            long availableSize = ((long) stat.getAvailableBlocks() * (long) stat.getBlockSize());
            if (availableSize < 524288L) {
                exceptionOccurs = true;
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
        return exceptionOccurs;
    }


    /**
     * An empty id or version is left out of extParams. resState is always "1". If the stack trace
     * string is empty, String.valueOf of the throwable is used instead.
     */
    final void reportStatus(final ResParams params, final String status, final Throwable throwable) {
        String bizType = this.bizType;
        Map<String, String> extParams = new HashMap<String, String>();
        if (!TextUtils.isEmpty(params.id)) {
            extParams.put("resId", params.id);
        }
        if (!TextUtils.isEmpty(params.version)) {
            extParams.put("resVersion", params.version);
        }
        extParams.put("resState", "1");
        if (throwable != null) {
            String logString = Log.getStackTraceString(throwable);
            if (TextUtils.isEmpty(logString)) {
                logString = String.valueOf(throwable);
            }
            extParams.put("exception", logString);
        }
        LoggerFactory.getMonitorLogger().keyBizTrace("RC_RESCENTRE", bizType, status, extParams);
        LoggerFactory.getTraceLogger().warn("ResManager", "RC_RESCENTRE " + "bizType=" + bizType + ", " + "status=" + status + ", " + "extParams=" + StringUtil.map2String(extParams));
    }

    /**
     * The cleanup target is totalFileSize minus 80% of maxCacheSize. With the 104857600-byte limit
     * that is 83886080 bytes, so a 90 MiB total needs about 6 MiB freed. For each id, every
     * version except sorted[0] may be deleted unless its path is in usedPaths.
     */
    void cleanOldVersion() {
        LoggerFactory.getTraceLogger().info("ResManager", "cleanOldViersion enter");
        if (this.id2Versions != null && this.allFilePaths != null) {
            long limitSize = (long) (maxCacheSize * 0.8F);
            long needCleanSize = this.totalFileSize - limitSize;
            if (needCleanSize > 0L) {
                HashMap<String, Set<String>> id2Versions = this.id2Versions;
                long cleanedSize = 0L;
                for (String id : id2Versions.keySet()) {
                    Set<String> versions = id2Versions.get(id);
                    if (versions.size() >= 2) {
                        String[] sorted = versions.toArray(new String[versions.size()]);
                        Arrays.sort(sorted, versionComparator);
                        // the first version after sorting is kept
                        for (int i = 1; i < sorted.length; i++) {
                            String version = sorted[i];
                            String busiPath = getBusiPath();
                            String path;
                            if (busiPath == null) {
                                path = null;
                            } else {
                                path = new File(busiPath, id + "_" + version).getAbsolutePath();
                            }
                            if (path != null && !this.usedPaths.contains(path)) {
                                File file = new File(path);
                                if (file.exists()) {
                                    cleanedSize += file.length();
                                    file.delete();
                                }
                                if (cleanedSize >= needCleanSize) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes indexed files in pathTimeComparator order, skipping paths in usedPaths. It stops
     * once the freed bytes reach the same target as cleanOldVersion.
     */
    void cleanOldTime() {
        long cleanedSize = 0L;
        LoggerFactory.getTraceLogger().info("ResManager", "cleanOldTime enter");
        if (this.id2Versions != null && this.allFilePaths != null) {
            long limitSize = (long) (maxCacheSize * 0.8F);
            long needCleanSize = this.totalFileSize - limitSize;
            if (needCleanSize > 0L) {
                Set<String> allFilePaths = this.allFilePaths;
                String[] sorted = allFilePaths.toArray(new String[allFilePaths.size()]);
                Arrays.sort(sorted, pathTimeComparator);
                for (String path : sorted) {
                    File file = new File(path);
                    if (!this.usedPaths.contains(path)) {
                        if (file.exists()) {
                            cleanedSize += file.length();
                            file.delete();
                        }
                        if (cleanedSize >= needCleanSize) {
                            return;
                        }
                    }
                }
            }
        }
    }

    static {
        // 104857600 is 100 × 1024 × 1024, which is 100 MiB.
        ResManagerImpl.maxCacheSize = 104857600L;
        ResManagerImpl.versionComparator = new ResManagerImpl$6();
        ResManagerImpl.pathTimeComparator = new ResManagerImpl$7();
    }
}
