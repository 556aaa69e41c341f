/* Stand-in for the dynamic release SDK's resource manager types: what a resource request gives and gets back. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import java.util.List;

public class ResManager {
    public static class ResParams {
        public String id;
        public String version;
    }

    public static class ResGetParams extends ResParams {
        public String url;
        public String md5;
    }

    public static class ResPutParams extends ResParams {
        public String path;
        public boolean inAsset;
    }

    /** code 0 is success; path is the file on disk. */
    public static class ResResult {
        public final int code;
        public final String id;
        public final String version;
        public final String path;

        public ResResult(int code, String id, String version, String path) {
            this.code = code;
            this.id = id;
            this.version = version;
            this.path = path;
        }
    }

    public interface ResResultsCallback {
        void onResults(List<ResResult> results);
    }
}
