/* Stand-in for the host's download request: a URL and the file it is saved to. */
package com.alipay.mobile.common.transport.download;

import com.alipay.mobile.common.transport.Request;

public class DownloadRequest extends Request {
    final String url;
    String path;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
