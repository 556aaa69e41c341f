/* Stand-in for the host framework's stream helper. */
package com.alipay.mobile.quinox.utils;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtil {
    public static void closeSafely(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
