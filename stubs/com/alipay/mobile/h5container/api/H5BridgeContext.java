/* Stand-in for the H5 container's bridge context: sends a result back to the page that made the call. */
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {
    boolean sendBridgeResult(JSONObject result);
}
