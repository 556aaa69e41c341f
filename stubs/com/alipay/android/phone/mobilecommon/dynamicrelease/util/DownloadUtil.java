/* Stand-in for the dynamic release SDK's download helper, over the transport download manager. */
package com.alipay.android.phone.mobilecommon.dynamicrelease.util;

import android.content.Context;
import android.util.Log;

import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadManager;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

public class DownloadUtil {
    /** True when the file arrived and matches md5 (when given). */
    public static boolean downloadUrlSync(Context context, boolean silent, String path, String url, String md5) {
        DownloadRequest request = new DownloadRequest(url);
        request.setPath(path);
        try {
            new DownloadManager(context).addDownload(request).get();
            return md5 == null || md5.equalsIgnoreCase(FileDigestUtil.fileMd5(path));
        } catch (Exception e) {
            Log.w("DynamicRelease", "download failed: " + url, e);
            return false;
        }
    }

    public static void downloadUrlAsync(final Context context, boolean silent, final String path, final String url, String md5, final TransportCallback callback) {
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DownloadRequest request = new DownloadRequest(url);
                request.setPath(path);
                callback.onPreExecute(request);
                try {
                    new DownloadManager(context).addDownload(request).get();
                    callback.onPostExecute(request, new Response());
                } catch (Exception e) {
                    callback.onFailed(request, 0, String.valueOf(e.getCause()));
                }
            }
        }, "DownloadUtil");
    }
}
