/* Stand-in for the host framework's bundle configuration reader: this host installs no bundles, so none has a location. */
package com.alipay.mobile.quinox.bundle.bytedata;

import java.io.File;

public class ByteDataBundleOperator {
    public ByteDataBundleOperator(File pluginRoot) {
    }

    public String getBundleLocationFromCfg(String bundleName, String defaultLocation) {
        return defaultLocation;
    }
}
