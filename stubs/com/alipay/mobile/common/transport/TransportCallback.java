/* Stand-in for the host's network request callback. */
package com.alipay.mobile.common.transport;

public interface TransportCallback {
    void onCancelled(Request request);

    void onPreExecute(Request request);

    void onPostExecute(Request request, Response response);

    void onProgressUpdate(Request request, double progress);

    void onFailed(Request request, int code, String msg);
}
