/* Stand-in for the host's binary diff patcher: this host cannot merge diffs, so the caller downloads the whole file. */
package com.alipay.mobile.common.patch;

public class BasePatcher {
    public static boolean patcher(String target, String source, String diff, String targetMd5, String diffMd5) {
        return false;
    }
}
