/* Stand-in for the scan service's recognition engine base and its result callback. */
package com.alipay.mobile.bqcscanservice;

public abstract class BQCScanEngine {
    public interface EngineCallback {
    }
}
