/* Stand-in for the host's script bridge logger interface. */
package com.alipay.jsbridge.bridge;

public interface ILogger {
    void log(int level, String tag, String msg, Throwable t);

    void reportSuccess();

    void reportFail(String code, String msg);

    void reportContent(String content);
}
