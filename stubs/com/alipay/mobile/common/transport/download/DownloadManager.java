/* Stand-in for the host's download manager: fetches a URL into the request's file on a background thread. */
package com.alipay.mobile.common.transport.download;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DownloadManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public DownloadManager(Context context) {
    }

    public Future<?> addDownload(final DownloadRequest request) {
        return EXECUTOR.submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try (InputStream in = new URL(request.url).openStream();
                     OutputStream out = new FileOutputStream(request.path)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                return null;
            }
        });
    }
}
