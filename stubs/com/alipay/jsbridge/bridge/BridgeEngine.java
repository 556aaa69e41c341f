/* Stand-in for the host's script bridge engine: this host has no script engine, so a script is refused. */
package com.alipay.jsbridge.bridge;

import android.content.Context;

public class BridgeEngine {
    public BridgeEngine(Context context, ILogger logger) {
    }

    public void start() {
    }

    public void evaluateScript(String script, boolean sync) {
        throw new UnsupportedOperationException("no script engine in this host");
    }

    public void close() {
    }
}
