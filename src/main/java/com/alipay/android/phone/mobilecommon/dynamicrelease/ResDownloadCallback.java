package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResGetParams;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResResult;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResResultsCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.util.FileDigestUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finishes one network request of a batch. Each of onPostExecute and onFailed adds exactly one
 * result under the manager's resultsLock.
 */
class ResDownloadCallback implements TransportCallback {
    final ResResultsCallback callback;
    final ResGetParams param;
    final int totalParam;
    final List results;
    final String tmpPath;
    final String path;
    final ResManagerImpl manager;

    ResDownloadCallback(ResManagerImpl manager, ResGetParams param, String tmpPath, String path, List results, int totalParam, ResResultsCallback callback) {
        this.manager = manager;
        this.param = param;
        this.tmpPath = tmpPath;
        this.path = path;
        this.results = results;
        this.totalParam = totalParam;
        this.callback = callback;
    }

    @Override
    public void onCancelled(Request request) {
    }

    @Override
    public void onPreExecute(Request request) {
        LoggerFactory.getTraceLogger().info(ResManagerImpl.TAG, "download prepare");
    }

    @Override
    public void onPostExecute(Request request, Response response) {
        LoggerFactory.getTraceLogger().info(ResManagerImpl.TAG, "download complete " + this.param.id);
        ResResult result;
        // Success needs the temp file to exist and param.md5 to be non-null and equal to the
        // file's md5. A null md5 always gives code 2.
        if (ResManagerImpl.fileExists(this.tmpPath) && this.param.md5 != null && this.param.md5.equals(FileDigestUtil.fileMd5(this.tmpPath))) {
            LoggerFactory.getTraceLogger().info(ResManagerImpl.TAG, "onPostExecute check success");
            this.manager.reportStatus(this.param, "RES_GET_FROM_NET_SUCCESS", null);
            final File oldFile = new File(this.tmpPath);
            final File newFile = new File(this.path);
            // Renaming after the check means the final id_version name only ever points at
            // verified content.
            oldFile.renameTo(newFile);
            result = new ResResult(0, this.param.id, this.param.version, this.path);
            this.manager.usedPaths.add(this.path);
            // If the index was never loaded, this scan already finds the renamed file. If it was
            // loaded, the entry is added by hand below, under fileInfoLock.
            this.manager.loadInfoIfNeeded(false);
            if (this.manager.id2Versions != null && this.manager.allFilePaths != null) {
                synchronized (this.manager.fileInfoLock) {
                    Set<String> versions = this.manager.id2Versions.get(this.param.id);
                    if (versions == null) {
                        versions = new HashSet<String>();
                        this.manager.id2Versions.put(this.param.id, versions);
                    }
                    versions.add(this.param.version);
                    this.manager.allFilePaths.add(this.path);
                }
            }
        } else {
            // A failed check deletes the temp file, so no unverified data stays on disk.
            LoggerFactory.getTraceLogger().info(ResManagerImpl.TAG, "onPostExecute check error and delete " + this.param.id);
            this.manager.reportStatus(this.param, "RES_GET_FROM_NET_FAIL_MD5", null);
            if (!TextUtils.isEmpty(this.tmpPath)) {
                new File(this.tmpPath).delete();
            }
            result = new ResResult(2, this.param.id, this.param.version, null);
        }
        synchronized (this.manager.resultsLock) {
            this.results.add(result);
            if (this.results.size() == this.totalParam) {
                this.callback.onResults(this.results);
            }
        }
    }

    @Override
    public void onProgressUpdate(Request request, double v) {
    }

    @Override
    public void onFailed(Request request, int i, String s) {
        // A transport failure gives code 3, and no file is written.
        LoggerFactory.getTraceLogger().info(ResManagerImpl.TAG, "download failed i = " + i + " s= " + s);
        this.manager.reportStatus(this.param, "RES_GET_FROM_NET_FAIL_DOWNLOAD", null);
        ResResult result = new ResResult(3, this.param.id, this.param.version, null);
        synchronized (this.manager.resultsLock) {
            this.results.add(result);
            if (this.results.size() == this.totalParam) {
                this.callback.onResults(results);
            }
        }
    }
}
