/* Stand-in for the host framework's RPC invoke context: the request headers sent with each call of one proxy. */
package com.alipay.mobile.common.rpc;

import java.util.Map;

public class RpcInvokeContext {
    private volatile Map<String, String> mRequestHeaders;

    public void setRequestHeaders(Map<String, String> headers) {
        mRequestHeaders = headers;
    }

    public Map<String, String> getRequestHeaders() {
        return mRequestHeaders;
    }
}
