/* Stand-in for the H5 container's config provider interface. */
package com.alipay.mobile.nebula.provider;

public interface H5ConfigProvider {
    String getConfig(String key);
}
