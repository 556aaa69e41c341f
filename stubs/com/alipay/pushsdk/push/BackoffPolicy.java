/* Stand-in for the push SDK's reconnect backoff: doubling delays from 5 s, then -1 once they are used up. */
package com.alipay.pushsdk.push;

public class BackoffPolicy {
    private static int attempts;

    public static synchronized void reset() {
        attempts = 0;
    }

    public static synchronized long getNextDelay() {
        return attempts < 8 ? 5000L << attempts++ : -1;
    }
}
